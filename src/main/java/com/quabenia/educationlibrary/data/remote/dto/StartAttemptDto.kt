/*
 * Serializable body whose only field is a non-null language string.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class StartAttemptDto(
    val language: String,
)
