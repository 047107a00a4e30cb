/*
 * Serializable ticket message whose adminName becomes null when absent from the input.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TicketMessageDto(
    val from: String,
    val adminName: String? = null,
    val body: String,
    val at: String
)
