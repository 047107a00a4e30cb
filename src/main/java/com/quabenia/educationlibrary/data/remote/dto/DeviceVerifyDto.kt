/*
 * Serializable verification payload combining a one-time code, nonce and signature with the bound
 * device's details.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeviceVerifyDto(
    val requestId: String,
    val otp: String,
    val nonce: String,
    val signature: String,
    val device: BoundDeviceDto,
)
