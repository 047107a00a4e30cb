/*
 * Wraps a list of learning events as one serializable object.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LearningEventsDto(
    val events: List<LearningEventDto>
)
