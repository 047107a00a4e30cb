/*
 * Serializable wrapper holding exactly one library object.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class JoinedLibraryDto(
    val library: LibraryDto,
)
