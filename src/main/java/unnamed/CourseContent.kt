package unnamed

/** An opened item of a course, as the detail screen hands it on (player, PDF viewer, test). */
sealed class CourseContent

/** [url] is the video's ref (api:video:<kind>/<id>) or a direct address. */
class VideoContent(
    @JvmField val title: String,
    @JvmField val url: String,
    @JvmField val courseId: String,
    @JvmField val videoId: String,
) : CourseContent()

/** [source] is the PDF's api:pdf:<courseId>/<id> ref. */
class DocumentContent(
    @JvmField val title: String,
    @JvmField val source: String,
    @JvmField val courseId: String,
    @JvmField val documentId: String,
) : CourseContent()

/** A quiz or test; [languages] are the language codes it can be taken in. */
class TestContent(
    @JvmField val courseId: String,
    @JvmField val assessmentId: String,
    @JvmField val title: String,
    @JvmField val type: AssessmentType,
    @JvmField val languages: List<String>,
) : CourseContent()

/** Any other kind of item; the screen does nothing with it. */
object OtherContent : CourseContent()
