/*
 * Serializable body that carries a single join code string.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class JoinLibraryDto(
    val joinCode: String,
)
