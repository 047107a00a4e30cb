/*
 * Serializable wrapper around a single required joinCode string.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class JoinCodeDto(val joinCode: String)
