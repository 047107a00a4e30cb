/*
 * Carries one learning event, with its course, content and minutes, for serialization.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LearningEventDto(
    val eventId: String,
    val type: String,
    val courseId: String,
    val contentId: String,
    val occurredAt: String,
    val minutes: Int
)
