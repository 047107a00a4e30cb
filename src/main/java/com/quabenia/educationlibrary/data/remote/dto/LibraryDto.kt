package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

// data class: wire shape of a library; city is optional and defaults to "".
@Serializable
data class LibraryDto(val id: String, val name: String, val city: String = "")
