package unnamed

import com.quabenia.educationlibrary.presentation.course.CourseRow
import java.util.Locale

/**
 * A course as the detail screen shows it: [plan] lists its videos, PDFs and assessments, each
 * locked unless the course is purchased or the item is a free preview, and offered for download
 * only where [flags] turn on the downloads of its kind (DOWNLOADS_VIDEO, DOWNLOADS_PDF); an
 * assessment's row shows its [meta] line.
 */
class CourseItem(@JvmField val course: CourseDetail, @JvmField val isPurchased: Boolean, flags: FeatureFlags? = null,
    meta: Map<String, String> = emptyMap()) {
    @JvmField
    val title: String = course.title

    /** The price in rupees, e.g. 49900 paise gives "₹499.00". */
    @JvmField
    val price: String = String.format(Locale.US, "₹%.2f", course.priceInPaise / 100.0)

    @JvmField
    val plan: List<CourseRow> =
        course.videos.map { CourseRow.Content(course.id, it.lessonId, "VIDEO", it.lessonTitle, !isPurchased && !it.freePreview,
            it.downloadable && flags?.isEnabled("DOWNLOADS_VIDEO") == true) } +
            course.pdfs.map { CourseRow.Content(course.id, it.id, "PDF", it.title, !isPurchased && !it.freePreview,
                it.downloadable && flags?.isEnabled("DOWNLOADS_PDF") == true) } +
            course.assessments.map { CourseRow.Content(course.id, it.id, "ASSESSMENT", it.title, !isPurchased && !it.freePreview, false,
                meta[it.id]) }
}
