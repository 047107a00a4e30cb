/*
 * Serializable remote video record; absent flags decode as locked and not downloadable.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RemoteVideoDto(
    val id: String,
    val title: String,
    val durationMinutes: Int,
    val locked: Boolean = true,
    val downloadable: Boolean = false
)
