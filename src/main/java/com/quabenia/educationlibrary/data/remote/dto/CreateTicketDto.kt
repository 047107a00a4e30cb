/*
 * Serializable data holder for a ticket's category, subject and message, with a nullable contact
 * phone.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateTicketDto(
    val category: String,
    val subject: String,
    val message: String,
    val contactPhone: String?
)
