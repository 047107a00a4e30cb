/*
 * Decodes the app configuration with kotlinx.serialization and converts it to the domain
 * AppConfig, filling gaps from AppConfig.DEFAULT.
 */
package com.quabenia.educationlibrary.data.remote.dto

import com.quabenia.educationlibrary.domain.AppConfig
import kotlinx.serialization.Serializable

/**
 * Missing fields fall back to null, an empty map or AppConfig.DEFAULT values.
 */
@Serializable
data class AppConfigDto(
    val minSupportedVersion: String? = null,
    val latestVersion: String? = null,
    val razorpayKeyId: String? = null,
    val goalChoicesMinutes: List<Int> = AppConfig.DEFAULT.goalChoicesMinutes,
    val defaultGoalMinutes: Int = AppConfig.DEFAULT.defaultGoalMinutes,
    val breakReminderMinutes: Int = AppConfig.DEFAULT.breakReminderMinutes,
    val supportPhone: String? = null,
    val flags: Map<String, Boolean> = emptyMap(),
) {
    /**
     * Clamps the break reminder to at least one minute (0 becomes 1) and replaces an empty goal
     * list with the defaults.
     */
    fun toDomain(): AppConfig = AppConfig(
        defaultGoalMinutes = defaultGoalMinutes,
        breakReminderMinutes = breakReminderMinutes.coerceAtLeast(1),
        minSupportedVersion = minSupportedVersion,
        latestVersion = latestVersion,
        supportPhone = supportPhone,
        goalChoicesMinutes = goalChoicesMinutes.ifEmpty { AppConfig.DEFAULT.goalChoicesMinutes },
    )
}
