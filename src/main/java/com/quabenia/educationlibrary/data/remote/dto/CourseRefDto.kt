/*
 * Serializable course reference that holds nothing but the course id string.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CourseRefDto(
    val id: String,
)
