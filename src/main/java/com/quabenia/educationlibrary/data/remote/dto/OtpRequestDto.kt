/*
 * Serializable request body that carries a single phone string.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable data class OtpRequestDto(val phone: String)
