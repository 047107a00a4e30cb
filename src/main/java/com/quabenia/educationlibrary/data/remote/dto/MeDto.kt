/*
 * Serializable user record: id and phone are required, while absent fields take defaults, such as
 * a 60-minute daily goal.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MeDto(
    val id: String,
    val name: String? = null,
    val phone: String,
    val library: LibraryDto? = null,
    val dailyGoalMinutes: Int = 60,
    val leagueAnonymous: Boolean = false,
)
