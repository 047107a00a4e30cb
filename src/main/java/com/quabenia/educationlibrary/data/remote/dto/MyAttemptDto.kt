/*
 * Serializable attempt summary in which percentage may be absent or null, decoding as null.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MyAttemptDto(
    val attemptId: String,
    val status: String,
    val percentage: Double? = null,
)
