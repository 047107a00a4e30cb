/*
 * Serializable wrapper around a single required url string.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MediaLinkDto(val url: String)
