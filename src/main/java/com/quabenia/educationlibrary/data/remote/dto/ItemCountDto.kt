/*
 * Serializable pair of integer counts, done and total, both required when decoding.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ItemCountDto(
    val done: Int,
    val total: Int,
)
