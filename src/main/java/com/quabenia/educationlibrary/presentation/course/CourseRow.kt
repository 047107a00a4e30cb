package com.quabenia.educationlibrary.presentation.course

/** One row of the course detail list: a section title or an item of the course. */
sealed class CourseRow {
    data class Header(@JvmField val title: String) : CourseRow()

    /**
     * A video ("VIDEO"), PDF ("PDF") or assessment ("ASSESSMENT") of course [courseId]. [locked]
     * is true when the course is not purchased and the item is no free preview; [meta] is the line
     * shown under the title.
     */
    data class Content(
        @JvmField val courseId: String,
        @JvmField val id: String,
        @JvmField val kind: String,
        @JvmField val title: String,
        @JvmField val locked: Boolean,
        @JvmField val downloadable: Boolean,
        @JvmField val meta: String? = null,
    ) : CourseRow()
}
