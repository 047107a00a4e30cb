/*
 * Serializable wrapper around one refresh token string; decoding requires that field.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RefreshDto(val refreshToken: String)
