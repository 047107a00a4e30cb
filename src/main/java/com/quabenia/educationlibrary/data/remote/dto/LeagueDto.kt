/*
 * Serializable league snapshot for one library and week start. Every field except library and
 * weekStart has a default, so decoding accepts payloads that omit them: entries become empty, the
 * optional entries become null, and studyingNow becomes 0.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LeagueDto(
    val library: LibraryDto,
    val weekStart: String,
    val entries: List<LeagueEntryDto> = emptyList(),
    val you: LeagueEntryDto? = null,
    val nextAbove: LeagueEntryDto? = null,
    val minutesToPass: Int? = null,
    val studyingNow: Int = 0,
    val youAreAnonymous: Boolean = false,
)
