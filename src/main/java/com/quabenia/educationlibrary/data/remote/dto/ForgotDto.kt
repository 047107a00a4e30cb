/*
 * Serializable payload with one required phone string and no default.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ForgotDto(
    val phone: String
)
