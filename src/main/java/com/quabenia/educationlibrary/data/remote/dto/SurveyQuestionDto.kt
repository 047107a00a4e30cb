/*
 * Carries one survey question, with its options and input limits, for kotlinx serialization.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to defaults: required true, maxLength 500.
 */
@Serializable
data class SurveyQuestionDto(
    val id: String,
    val type: String,
    val text: String,
    val required: Boolean = true,
    val options: List<SurveyOptionDto> = emptyList(),
    val maxLength: Int = 500,
    val placeholder: String? = null,
)
