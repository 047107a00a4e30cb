/*
 * Serializable question with its answer options; correctIndex and explanation decode as null when
 * the payload omits them.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RemoteQuestionDto(
    val id: String,
    val text: String,
    val options: List<String>,
    val correctIndex: Int? = null,
    val explanation: String? = null,
)
