/*
 * Serializable pair of a day string and an integer minute count.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DayMinutesDto(
    val day: String,
    val minutes: Int
)
