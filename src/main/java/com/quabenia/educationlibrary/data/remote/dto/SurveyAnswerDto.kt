/*
 * Serializable answer to one question, holding option ids and optional free text.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SurveyAnswerDto(
    val questionId: String,
    val optionIds: List<String> = emptyList(),
    val text: String? = null,
)
