package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

// data class: login payload; all fields are required on the wire.
@Serializable
data class LoginDto(
    val phone: String,
    val password: String,
    val deviceId: String,
    val nonce: String,
    val signature: String,
)
