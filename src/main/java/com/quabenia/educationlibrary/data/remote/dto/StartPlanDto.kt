/*
 * Serializable holder for a plan's start moment, kept as text.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class StartPlanDto(
    val startedOn: String
)
