/*
 * Free-month status data; when fields are absent, decoding gives LOCKED, 30 days and a null
 * expiry.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class FreeMonthDto(
    val status: String = "LOCKED",
    val days: Int = 30,                   // تعداد روزهای رایگان
    val expiresAt: String? = null         // سررسید (اختیاری)
)
