/*
 * Serializable holder pairing a refresh token with a device id and signature.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SignedRefreshDto(
    val refreshToken: String,
    val deviceId: String,
    val signature: String,
)
