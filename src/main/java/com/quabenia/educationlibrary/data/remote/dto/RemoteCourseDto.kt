/*
 * Holds one course decoded from remote JSON by kotlinx.serialization, with its videos, documents,
 * assessments and plan days nested inside it.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only id, title and priceInPaise must be present, or decoding fails; each other field falls back
 * to its default, so kind becomes "COURSE" and originalPriceInPaise stays null.
 */
@Serializable
data class RemoteCourseDto(
    val id: String,
    val groupId: String = "",
    val title: String,
    val description: String = "",
    val instructor: String = "",
    val thumbnailUrl: String = "",
    val priceInPaise: Long,
    val videos: List<RemoteVideoDto> = emptyList(),
    val documents: List<RemoteDocumentDto> = emptyList(),
    val assessments: List<RemoteAssessmentDto> = emptyList(),
    val plan: List<RemotePlanDayDto> = emptyList(),
    val originalPriceInPaise: Long? = null,
    val coverImageUrl: String? = null,
    val screenshotUrls: List<String> = emptyList(),
    val kind: String = "COURSE"
)
