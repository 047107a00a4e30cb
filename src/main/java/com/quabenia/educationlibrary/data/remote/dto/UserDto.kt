/*
 * Decodes a user record with kotlinx.serialization; fields other than id and phone may be absent
 * and then take their defaults.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable
import unnamed.User

@Serializable
data class UserDto(
    val id: String,
    val name: String? = null,
    val phone: String,
    val email: String? = null,
    val pincode: String? = null,
    val village: String? = null,
    val city: String? = null,
    val state: String? = null,
    val library: LibraryRefDto? = null,
    val unreadNotifications: Int = 0,
    val dailyGoalMinutes: Int = 60,
    val leagueAnonymous: Boolean = false,
) {
    /**
     * Keeps only id, name, phone, city and state; a null name becomes an empty string.
     */
    fun toDomain() = User(
        id = id,
        name = name ?: "",
        phone = phone,
        city = city,
        state = state,
    )
}
