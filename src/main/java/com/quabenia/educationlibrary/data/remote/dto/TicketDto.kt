/*
 * Serializable ticket record with its message thread; when the input omits messages, the field
 * defaults to an empty list.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TicketDto(
    val id: String,
    val category: String,
    val subject: String,
    val status: String,
    val createdAt: String,
    val lastMessageAt: String,
    val messages: List<TicketMessageDto> = emptyList()
)
