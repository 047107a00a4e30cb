/*
 * Serializable reply holding a requestId, where resendAfterSeconds falls back to 30 when the input
 * omits it.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable data class OtpRequestedDto(val requestId: String, val resendAfterSeconds: Int = 30)
