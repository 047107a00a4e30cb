/*
 * Holds an attempt id together with its questions, decoded by kotlinx.serialization.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AttemptStartedDto(
    val attemptId: String,
    val questions: List<RemoteQuestionDto>
)
