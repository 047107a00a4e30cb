/*
 * One serializable score-card entry with best score out of total, attempt count and last attempt
 * time; rank defaults to null when omitted.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ScoreCardItemDto(
    val assessmentId: String,
    val assessmentTitle: String,
    val courseTitle: String,
    val type: String,
    val bestScore: Int,
    val total: Int,
    val attempts: Int,
    val lastAttemptAt: String,
    val rank: RankDto? = null
)
