/*
 * Decodes a payment verification result that carries only a status string.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerifiedPaymentDto(
    val status: String,
)
