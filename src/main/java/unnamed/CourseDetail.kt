package unnamed

/**
 * A course as the app shows it, mapped from RemoteCourseDto by AppUtils.toCourse. Every item
 * carries freePreview, the server's locked flag inverted.
 */
data class CourseDetail(
    @JvmField val id: String,
    @JvmField val groupId: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val instructor: String,
    @JvmField val thumbnailUrl: String,
    @JvmField val priceInPaise: Long,
    @JvmField val videos: List<VideoLesson>,
    @JvmField val pdfs: List<CourseDocument>,
    @JvmField val assessments: List<CourseAssessment>,
    @JvmField val plan: List<PlanDay>,
    @JvmField val originalPriceInPaise: Long,
    @JvmField val coverImageUrl: String?,
    @JvmField val screenshotUrls: List<String>,
    @JvmField val kind: String,
)

/** A PDF of a course; [url] is its api:pdf:<courseId>/<id> ref. */
data class CourseDocument(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val url: String,
    @JvmField val pages: Int,
    @JvmField val freePreview: Boolean,
    @JvmField val downloadable: Boolean,
)

/**
 * A quiz or test of a course. [window] limits when it may be started, and an assessment with
 * [unlockAfterDocumentId] waits until that PDF is read ([chapterRead]).
 */
data class CourseAssessment(
    @JvmField val id: String,
    @JvmField val courseId: String,
    @JvmField val title: String,
    @JvmField val type: AssessmentType,
    @JvmField val durationMinutes: Int,
    @JvmField val freePreview: Boolean,
    @JvmField val languages: List<String>,
    @JvmField val window: AttemptWindow?,
    @JvmField val myAttempt: MyAttempt?,
    @JvmField val unlockAfterDocumentId: String?,
    @JvmField val chapterRead: Boolean,
)

/** Epoch millis; 0 where the server's timestamp did not parse. */
data class AttemptWindow(
    @JvmField val opensAt: Long,
    @JvmField val closesAt: Long,
    @JvmField val lastStartAt: Long,
)

/** One day of a course's study plan and the items due on it. */
data class PlanDay(
    @JvmField val day: Int,
    @JvmField val title: String,
    @JvmField val itemIds: List<String>,
)
