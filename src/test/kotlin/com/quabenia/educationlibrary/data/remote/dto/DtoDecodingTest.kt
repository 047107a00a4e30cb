package com.quabenia.educationlibrary.data.remote.dto

import com.quabenia.educationlibrary.domain.AppConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DtoDecodingTest {
    /**
     * ignoreUnknownKeys lets a payload carry keys the classes don't declare without the decode
     * throwing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun partialConfigTakesDefaultsAndToDomainCorrectsBadValues() {
        val dto = json.decodeFromString(
            AppConfigDto.serializer(),
            """{"latestVersion":"2.1.0","breakReminderMinutes":0,"goalChoicesMinutes":[],"flags":{"CAROUSEL":true}}""",
        )
        assertEquals(mapOf("CAROUSEL" to true), dto.flags)
        val config = dto.toDomain()
        assertEquals("2.1.0", config.latestVersion)
        assertNull(config.minSupportedVersion)
        assertEquals(1, config.breakReminderMinutes)
        assertEquals(AppConfig.DEFAULT.goalChoicesMinutes, config.goalChoicesMinutes)
        assertEquals(AppConfig.DEFAULT.defaultGoalMinutes, config.defaultGoalMinutes)

        // Decoding an empty object only succeeds because every field of the transfer class has a
        // default.
        val empty = json.decodeFromString(AppConfigDto.serializer(), "{}").toDomain()
        assertEquals(AppConfig.DEFAULT.breakReminderMinutes, empty.breakReminderMinutes)
    }

    @Test
    fun errorEnvelopeKeepsCodeMessageAndOptionalDetails() {
        val withDetails = json.decodeFromString(
            ErrorEnvelope.serializer(),
            """{"error":{"code":"DEVICE_CHANGE_REQUIRED","message":"New device","details":{"changesLeft":2}}}""",
        ).error
        assertEquals("DEVICE_CHANGE_REQUIRED", withDetails.code)
        assertEquals("New device", withDetails.message)
        assertEquals("2", withDetails.details!!["changesLeft"]!!.jsonPrimitive.content)

        val bare = json.decodeFromString(ErrorEnvelope.serializer(), """{"error":{"code":"NOT_FOUND","message":"x"}}""").error
        assertNull(bare.details)
    }

    @Test
    fun userDtoKeepsOnlyIdentityFieldsAndBlanksMissingName() {
        val user = json.decodeFromString(UserDto.serializer(), """{"id":"u1","phone":"9000000001","city":"Pune","email":"a@b.c"}""")
        // With no dailyGoalMinutes in the payload, the decoded user takes 60, and the absent name
        // maps to an empty string.
        assertEquals(60, user.dailyGoalMinutes)
        val domain = user.toDomain()
        assertEquals("", domain.name)
        assertEquals("Pune", domain.city)
        assertNull(domain.state)
    }
}
