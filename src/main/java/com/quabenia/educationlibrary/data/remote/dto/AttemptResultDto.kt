/*
 * Serializable result of a graded attempt, holding score, per-answer grading, an optional rank and
 * the question list.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Defaults let a payload omit answers, rank, answersVisibleAt or questions and still decode.
 */
@Serializable
data class AttemptResultDto(
    val score: Int,
    val total: Int,
    val answers: List<GradedAnswerDto> = emptyList(),
    val rank: RankDto? = null,
    val answersVisibleAt: String? = null,
    val questions: List<RemoteQuestionDto> = emptyList()
)
