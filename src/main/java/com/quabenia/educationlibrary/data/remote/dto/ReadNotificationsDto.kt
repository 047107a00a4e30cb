/*
 * Serializable holder for one flag, all, which defaults to true when it is omitted.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReadNotificationsDto(
    val all: Boolean = true
)
