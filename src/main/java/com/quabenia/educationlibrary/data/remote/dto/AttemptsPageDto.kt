/*
 * Holds one page of attempt items; an absent nextCursor decodes as null.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AttemptsPageDto(
    val items: List<AttemptItemDto>,
    val nextCursor: String? = null
)
