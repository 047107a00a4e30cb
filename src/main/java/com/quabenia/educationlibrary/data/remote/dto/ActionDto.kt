/*
 * Serializable action whose missing JSON fields decode to type "NONE" and null value.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ActionDto(
    val type: String = "NONE",
    val value: String? = null
)
