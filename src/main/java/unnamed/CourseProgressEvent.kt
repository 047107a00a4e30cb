package unnamed

/** One-off events of the course detail screen (ResultHandler case 1 shows them). */
sealed class CourseProgressEvent

/** The item was opened and is shown next. */
class ItemOpened(@JvmField val item: CourseContent) : CourseProgressEvent()

/** Opening or downloading failed with [message]. */
class ItemOpenFailed(@JvmField val message: String) : CourseProgressEvent()

/** The item is locked: the screen offers payment. */
object LockedEvent : CourseProgressEvent()

/** A download finished. */
object DownloadDoneEvent : CourseProgressEvent()
