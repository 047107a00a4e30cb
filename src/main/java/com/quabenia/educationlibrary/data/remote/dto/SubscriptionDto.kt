/*
 * Serializable record that identifies one course by its string id.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionDto(
    val courseId: String
)
