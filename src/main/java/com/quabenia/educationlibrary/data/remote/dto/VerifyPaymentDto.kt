/*
 * Serializable payload that carries the Razorpay order ID, payment ID and signature as three
 * strings.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerifyPaymentDto(
    val razorpayOrderId: String,
    val razorpayPaymentId: String,
    val razorpaySignature: String,
)
