/*
 * Serializable home payload: a list of groups, each decoded through GroupDto.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class HomeDto(
    val groups: List<GroupDto>,
)
