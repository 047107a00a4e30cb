/*
 * Serializable wrapper whose required items field holds the ticket records.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TicketListDto(
    val items: List<TicketDto>
)
