/*
 * Serializable presence record; endsAt is required text, while courseId may be null.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PresenceDto(
    val courseId: String?,
    val endsAt: String,
)
