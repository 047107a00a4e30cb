/*
 * Serializable progress data: per-course entries that default to empty, a required summary and an
 * optional last active course id.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProgressDto(
    val courses: List<CourseProgressDto> = emptyList(),
    val summary: ProgressSummaryDto,
    val lastActiveCourseId: String? = null
)
