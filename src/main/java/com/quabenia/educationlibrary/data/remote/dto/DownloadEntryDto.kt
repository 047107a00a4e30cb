package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * One saved download as DownloadRepository keeps it in the "downloads" prefs (key "items").
 */
@Serializable
data class DownloadEntryDto(
    val contentId: String,
    val courseId: String,
    val kind: String,
    val filePath: String,
    val downloadedAt: Long,
)
