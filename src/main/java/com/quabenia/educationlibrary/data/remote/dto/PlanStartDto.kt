/*
 * Course start entry for serialization; an omitted startedOn decodes as null.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PlanStartDto(
    val courseId: String,
    val startedOn: String? = null,
)
