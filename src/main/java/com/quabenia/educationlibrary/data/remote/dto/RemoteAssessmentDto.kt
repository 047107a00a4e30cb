/*
 * Serializable assessment record; the window, attempt and unlock-document fields may be null.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Absent fields decode as locked, English-only and chapter-read.
 */
@Serializable
data class RemoteAssessmentDto(
    val id: String,
    val title: String,
    val type: String,
    val durationMinutes: Int,
    val locked: Boolean = true,
    val languages: List<String> = listOf("en"),
    val window: WindowDto? = null,
    val myAttempt: MyAttemptDto? = null,
    val unlockAfterDocumentId: String? = null,
    val chapterRead: Boolean = true,
)
