/*
 * Serializable plan day: a day number, a title and the ids of its items.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RemotePlanDayDto(
    val day: Int,
    val title: String,
    val itemIds: List<String>,
)
