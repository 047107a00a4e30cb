/*
 * Decodes an error response: a wrapper around one error with a code, a message and optional
 * free-form JSON details.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ErrorEnvelope(
    val error: ErrorBody,
) {
    @Serializable
    data class ErrorBody(
        val code: String,
        val message: String,
        val details: JsonObject? = null,
    )
}
