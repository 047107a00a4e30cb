/*
 * Serializable document record; a payload without locked or downloadable decodes as locked and not
 * downloadable.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RemoteDocumentDto(
    val id: String,
    val title: String,
    val pages: Int,
    val locked: Boolean = true,
    val downloadable: Boolean = false,
)
