/*
 * Serializable wrapper whose single items field holds the list of ScoreCardItemDto entries.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ScoreCardDto(
    val items: List<ScoreCardItemDto>
)
