/*
 * Serializable record of one assessment attempt, with course and assessment identity.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Score and total stay separate fields, and attemptedAt is kept as an unparsed string.
 */
@Serializable
data class AttemptItemDto(
    val assessmentId: String,
    val assessmentTitle: String,
    val courseId: String,
    val courseTitle: String,
    val type: String,
    val score: Int,
    val total: Int,
    val attemptedAt: String
)
