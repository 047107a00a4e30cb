/*
 * Serializable download grant carrying an expiring URL and file name; sizeBytes falls back to null
 * when the payload omits it.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DownloadGrantDto(
    val downloadId: String,
    val url: String,
    val urlExpiresAt: String,
    val sizeBytes: Long? = null,
    val fileName: String,
)
