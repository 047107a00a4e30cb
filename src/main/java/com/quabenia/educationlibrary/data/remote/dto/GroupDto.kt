/*
 * Serializable group with an id, title and list of course references; subtitle may be omitted.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class GroupDto(
    val id: String,
    val title: String,
    val subtitle: String = "",
    val courses: List<CourseRefDto>,
)
