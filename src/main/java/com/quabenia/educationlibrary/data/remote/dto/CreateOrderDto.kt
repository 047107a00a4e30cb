/*
 * Serializable body for creating an order, carrying only the course id.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderDto(
    val courseId: String,
)
