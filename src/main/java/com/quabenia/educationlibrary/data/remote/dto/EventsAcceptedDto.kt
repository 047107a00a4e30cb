/*
 * Holds the accepted and duplicate event counts, each zero when absent from the payload.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class EventsAcceptedDto(
    val accepted: Int = 0,
    val duplicates: Int = 0,
)
