/*
 * Serializable pincode record; a missing places field decodes as an empty list.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PincodeDto(
    val pincode: String,
    val city: String,
    val state: String,
    val places: List<String> = emptyList(),
)
