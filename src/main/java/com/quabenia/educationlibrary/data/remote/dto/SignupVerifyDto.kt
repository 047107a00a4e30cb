/*
 * Serializable pairing of a request id and otp with a nested BoundDeviceDto.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SignupVerifyDto(
    val requestId: String,
    val otp: String,
    val device: BoundDeviceDto,
)
