/*
 * Serializable body that carries requestId, otp and newPassword together.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ResetDto(
    val requestId: String,
    val otp: String,
    val newPassword: String
)
