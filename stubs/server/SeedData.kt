// Stands in for the app's backend: the shape of the seed data (seed.json) the stand-in server
// starts from. Not part of the app.
package stubs.server

import com.quabenia.educationlibrary.data.remote.dto.AppConfigDto
import com.quabenia.educationlibrary.data.remote.dto.BannerDto
import com.quabenia.educationlibrary.data.remote.dto.PincodeDto
import com.quabenia.educationlibrary.data.remote.dto.RemotePlanDayDto
import com.quabenia.educationlibrary.data.remote.dto.RemoteQuestionDto
import com.quabenia.educationlibrary.data.remote.dto.SurveyDto
import java.io.File
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class SeedData(
    @SerialName("_standsInFor") val standsInFor: String = "",
    val config: AppConfigDto,
    val otpTtlSeconds: Long,
    val otpResendAfterSeconds: Int,
    val challengeTtlSeconds: Int,
    val accessTokenTtlSeconds: Long,
    val newUserDeviceChanges: Int,
    val pincodes: List<PincodeDto>,
    val libraries: List<SeedLibrary>,
    val users: List<SeedUser>,
    val courses: List<SeedCourse>,
    val homeGroups: List<SeedGroup>,
    val banners: List<BannerDto>,
    val survey: SurveyDto,
) {
    companion object {
        /** The seed file: -Dstub.seed, else stubs/server/seed.json under the working directory. */
        fun load(file: File = File(System.getProperty("stub.seed") ?: "stubs/server/seed.json")): SeedData =
            Json { ignoreUnknownKeys = false }.decodeFromString(serializer(), file.readText())
    }
}

@Serializable
data class SeedLibrary(val id: String, val name: String, val city: String, val joinCode: String)

@Serializable
data class SeedUser(
    val id: String,
    val name: String,
    val phone: String,
    val email: String?,
    val password: String,
    val pincode: String,
    val village: String?,
    val city: String?,
    val state: String?,
    val libraryId: String?,
    val deviceChangesLeft: Int,
    /** null, or why the account is blocked: ADMIN or DEVICE_LIMIT. */
    val blocked: String?,
    val subscriptions: List<SeedSubscription> = emptyList(),
)

@Serializable
data class SeedSubscription(val courseId: String, val paidUntil: String)

@Serializable
data class SeedCourse(
    val id: String,
    val groupId: String,
    val title: String,
    val description: String,
    val instructor: String,
    val priceInPaise: Long,
    val videos: List<SeedVideo>,
    val documents: List<SeedDocument>,
    val assessments: List<SeedAssessment>,
    /** The study plan: day n lists the ids of the videos, documents and assessments to do on it. */
    val plan: List<RemotePlanDayDto>,
)

@Serializable
data class SeedVideo(
    val id: String,
    val title: String,
    val durationMinutes: Int,
    val freePreview: Boolean,
    val downloadable: Boolean,
    val url: String,
)

@Serializable
data class SeedDocument(
    val id: String,
    val title: String,
    val pages: Int,
    val freePreview: Boolean,
    val downloadable: Boolean,
    val url: String,
)

@Serializable
data class SeedAssessment(
    val id: String,
    val title: String,
    val type: String,
    val durationMinutes: Int,
    val freePreview: Boolean,
    val questions: List<RemoteQuestionDto>,
)

@Serializable
data class SeedGroup(val id: String, val title: String, val subtitle: String, val courseIds: List<String>)
