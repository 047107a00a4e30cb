/*
 * Describes one serialized transaction, with the amount held as a Long in paise; a missing
 * courseTitle or paymentId decodes as null, and every other field must be present.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TransactionDto(
    val orderId: String,
    val courseId: String,
    val courseTitle: String? = null,
    val amountInPaise: Long,
    val status: String,
    val paymentId: String? = null,
    val createdAt: String
)
