/*
 * Serializable payload pairing a list of answers with a submission time string.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubmitAttemptDto(
    val answers: List<AnswerDto>,
    val submittedAt: String
)
