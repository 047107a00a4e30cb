/*
 * Serializable pair of a question id and a nullable selected index, neither with a default.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AnswerDto(
    val questionId: String,
    val selectedIndex: Int?
)
