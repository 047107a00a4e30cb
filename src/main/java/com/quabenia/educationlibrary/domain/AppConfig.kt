package com.quabenia.educationlibrary.domain

/**
 * The app-wide settings served by app/config; DEFAULT stands until the first config arrives.
 */
data class AppConfig(
    val defaultGoalMinutes: Int,
    val breakReminderMinutes: Int,
    val minSupportedVersion: String?,
    val latestVersion: String?,
    val supportPhone: String?,
    val goalChoicesMinutes: List<Int>,
) {
    companion object {
        val DEFAULT = AppConfig(
            defaultGoalMinutes = 60,
            breakReminderMinutes = 25,
            minSupportedVersion = null,
            latestVersion = null,
            supportPhone = null,
            goalChoicesMinutes = listOf(30, 60, 90, 120),
        )
    }
}
