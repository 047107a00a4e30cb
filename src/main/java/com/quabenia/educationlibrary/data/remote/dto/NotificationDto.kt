/*
 * Serializable notification record; action and readAt default to null when the payload omits them.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class NotificationDto(
    val id: String,
    val type: String,
    val title: String,
    val body: String,
    val action: ActionDto? = null,
    val readAt: String? = null,
    val createdAt: String,

    )
