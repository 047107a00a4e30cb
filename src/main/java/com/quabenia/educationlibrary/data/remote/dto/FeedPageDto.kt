/*
 * Wraps one page of feed items; absent items decode as empty.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class FeedPageDto(val items: List<FeedItemDto> = emptyList())
