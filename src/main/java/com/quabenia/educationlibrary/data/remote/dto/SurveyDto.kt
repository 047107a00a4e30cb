/*
 * Serializable survey definition; only title is required, and the other fields take their defaults
 * when absent from the input.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SurveyDto(
    val version: Int = 1,
    val mandatory: Boolean = true,
    val title: String,
    val intro: String? = null,
    val questions: List<SurveyQuestionDto> = emptyList(),
)
