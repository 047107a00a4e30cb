/*
 * Serializable device description; only model may be null, while the other three strings are
 * required.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeviceDto(
    val deviceId: String,
    val platform: String,
    val appVersion: String,
    val model: String?
)
