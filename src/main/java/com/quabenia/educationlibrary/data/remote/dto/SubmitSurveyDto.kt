/*
 * Serializable wrapper that carries only a list of survey answers.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubmitSurveyDto(
    val answers: List<SurveyAnswerDto>
)
