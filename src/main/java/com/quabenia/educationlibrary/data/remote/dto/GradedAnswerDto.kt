package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only questionId is required; omitted index or explanation fields decode as null.
 */
@Serializable
data class GradedAnswerDto(
    val questionId: String,
    val selectedIndex: Int? = null,      // هر چی user زد (یا null اگر زده نشده)
    val correctIndex: Int? = null,       // از سرور
    val explanation: String? = null      // از سرور
)
