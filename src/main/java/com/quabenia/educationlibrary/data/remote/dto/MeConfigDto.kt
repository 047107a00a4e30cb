/*
 * Serializable map of named boolean flags; an absent field decodes as an empty map.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MeConfigDto(val flags: Map<String, Boolean> = emptyMap())
