/*
 * Wraps PlanStartDto entries for serialization; omitted items decode as an empty list.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PlansDto(val items: List<PlanStartDto> = emptyList())
