/*
 * Serializable record pairing an order id and course id with a plain string status.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable data class OrderStatusDto(val orderId: String, val courseId: String, val status: String)
