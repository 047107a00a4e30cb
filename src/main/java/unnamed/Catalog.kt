package unnamed

import com.quabenia.educationlibrary.data.remote.dto.LibraryDto
import com.quabenia.educationlibrary.data.remote.dto.RemotePlanDayDto
import kotlinx.serialization.Serializable

/**
 * data/catalog.json: the libraries the students of data/users.json belong to, and the offline
 * course catalogue: the home groups (subjects) and the courses they list by id.
 */
@Serializable
data class Catalog(
    val libraries: List<LibraryDto>,
    val groups: List<CatalogGroup> = emptyList(),
    val courses: List<CatalogCourse> = emptyList(),
)

/** A subject of the home screen; [courseIds] name courses of the catalogue in order. */
@Serializable
data class CatalogGroup(
    val id: String,
    val title: String,
    val subtitle: String = "",
    val courseIds: List<String>,
)

/** A course of the offline catalogue; items carry their media URLs directly. */
@Serializable
data class CatalogCourse(
    val id: String,
    val groupId: String,
    val title: String,
    val description: String = "",
    val instructor: String = "",
    val thumbnailUrl: String = "",
    val priceInPaise: Long,
    val videos: List<CatalogVideo> = emptyList(),
    val pdfs: List<CatalogPdf> = emptyList(),
    val assessments: List<CatalogAssessment> = emptyList(),
    val plan: List<RemotePlanDayDto> = emptyList(),
)

@Serializable
data class CatalogVideo(
    val id: String,
    val title: String,
    val url: String,
    val durationMinutes: Int,
)

@Serializable
data class CatalogPdf(
    val id: String,
    val title: String,
    val url: String,
    val pages: Int,
)

/** A quiz or test; [type] is an AssessmentType name. */
@Serializable
data class CatalogAssessment(
    val id: String,
    val title: String,
    val type: String,
    val durationMinutes: Int,
    val questions: List<CatalogQuestion> = emptyList(),
)

@Serializable
data class CatalogQuestion(
    val id: String,
    val text: String,
    val options: List<String>,
    val correctIndex: Int,
    val explanation: String? = null,
)
