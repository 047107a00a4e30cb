/*
 * Wraps the banner entries in a single items list for serialization.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable data class BannerListDto(val items: List<BannerDto>)
