/*
 * Serializable progress for one course: completed versus total weight, item counts by kind,
 * finished item ids and daily minutes.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Both lists default to empty, so input without those keys still decodes.
 */
@Serializable
data class CourseProgressDto(
    val courseId: String,
    val courseTitle: String,
    val completedWeight: Int,
    val totalWeight: Int,
    val videos: ItemCountDto,
    val pdfs: ItemCountDto,
    val assessments: ItemCountDto,
    val completedItemIds: List<String> = emptyList(),
    val dailyMinutes: List<DayMinutesDto> = emptyList(),
)
