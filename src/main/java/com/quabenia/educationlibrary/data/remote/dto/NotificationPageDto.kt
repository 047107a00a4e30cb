/*
 * Serializable notification page; a missing nextCursor defaults to null and a missing unread count
 * defaults to zero.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class NotificationPageDto(
    val items: List<NotificationDto>,
    val nextCursor: String? = null,
    val unread: Int = 0,
)
