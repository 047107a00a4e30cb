/*
 * Describes one banner with its action; subtitle may be omitted and then decodes to null.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable data class BannerDto(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val imageUrl: String,
    val action: ActionDto
)
