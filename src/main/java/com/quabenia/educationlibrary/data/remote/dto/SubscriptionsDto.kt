/*
 * Serializable wrapper holding a list of SubscriptionDto items, which may be empty.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionsDto(
    val items: List<SubscriptionDto>
)
