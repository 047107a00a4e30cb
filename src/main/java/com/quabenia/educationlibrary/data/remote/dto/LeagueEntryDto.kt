/*
 * Carries one ranked league row for serialization.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * A missing testPercent decodes as null, and a missing isYou decodes as false.
 */
@Serializable
data class LeagueEntryDto(
    val position: Int,
    val studentId: String,
    val displayName: String,
    val initials: String,
    val weeklyMinutes: Int,
    val testPercent: Int? = null,
    val isYou: Boolean = false
)
