/*
 * Holds a nonce and its lifetime in seconds; if expiresInSeconds is missing, decoding uses 120.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChallengeDto(
    val nonce: String,
    val expiresInSeconds: Int = 120
)
