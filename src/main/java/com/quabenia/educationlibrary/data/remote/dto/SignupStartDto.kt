/*
 * Serializable signup payload of five required strings, plus village and libraryCode, which may be
 * null.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SignupStartDto(
    val name: String,
    val email: String,
    val phone: String,
    val password: String,
    val pincode: String,
    val village: String?,
    val libraryCode: String?,
)
