/*
 * Serializable feed entry; every field is required, and occurredAt stays an unparsed string.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class FeedItemDto(
    val displayName: String,
    val type: String,
    val detail: String,
    val value: Int,
    val occurredAt: String,
)
