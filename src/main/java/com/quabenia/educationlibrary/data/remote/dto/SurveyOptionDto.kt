/*
 * Serializable survey option pairing an id with its label.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SurveyOptionDto(val id: String, val label: String)
