/*
 * Carries one device's identity for serialization: id, platform, app version, a model that may be
 * null, and a public key.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class BoundDeviceDto(
    val deviceId: String,
    val platform: String,
    val appVersion: String,
    val model: String?,
    val publicKey: String
)
