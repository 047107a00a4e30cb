package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

// data class: library reference carried by LibraryResultDto, own class
// rather than reusing LibraryDto.
@Serializable
data class LibraryRefDto(val id: String, val name: String, val city: String = "")
