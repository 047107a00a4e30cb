/*
 * Holds a session's two tokens; isNewUser and user default to false and null when omitted.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SessionDto(
    val accessToken: String,
    val refreshToken: String,
    val isNewUser: Boolean = false,
    val user: UserDto? = null
)
