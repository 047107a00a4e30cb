/*
 * Serializable summary of per-day minutes entries; a missing list decodes as empty.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProgressSummaryDto(
    val dailyMinutes: List<DayMinutesDto> = emptyList()
)
