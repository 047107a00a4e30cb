/*
 * Serializable window holding its opening, closing and last-start times as unparsed strings.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class WindowDto(
    val opensAt: String,
    val closesAt: String,
    val lastStartAt: String,
)
