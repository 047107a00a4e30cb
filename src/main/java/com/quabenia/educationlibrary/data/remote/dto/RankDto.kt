/*
 * Serializable rank pairing a position with a participant count; both fields are required when
 * decoding.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RankDto(
    val position: Int,
    val participants: Int
)
