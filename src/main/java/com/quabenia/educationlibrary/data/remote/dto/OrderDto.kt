/*
 * Serializable order record; all three fields are required, and the amount is stored as a Long.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class OrderDto(
    val orderId: String,
    val keyId: String,
    val amountInPaise: Long,
)
