/*
 * Carries an optional survey with its completion and free-month state.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Absent keys decode as no survey and not completed.
 */
@Serializable
data class SurveyStatusDto(
    val survey: SurveyDto? = null,
    val completed: Boolean = false,
    val freeMonth: FreeMonthDto = FreeMonthDto(),
)
