/*
 * Serializable payload that bundles the phone, otp and requestId strings with a nested DeviceDto.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class OtpVerifyDto(
    val phone: String,
    val otp: String,
    val requestId: String,
    val device: DeviceDto
)
