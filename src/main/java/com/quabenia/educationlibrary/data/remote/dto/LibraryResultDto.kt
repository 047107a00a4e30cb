package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

// data class: wire shape wrapping a single library reference.
@Serializable
data class LibraryResultDto(val library: LibraryRefDto)
