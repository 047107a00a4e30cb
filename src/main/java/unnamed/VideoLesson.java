/*
 * Immutable record of one video lesson with value equality. Two instances are equal when all six
 * fields match, hashCode folds the same six fields, and toString lists them in order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VideoLesson {
    public final int durationMinutes;
    public final boolean downloadable;
    public final boolean freePreview;
    public final String lessonId;
    public final String lessonTitle;
    public final String lessonUrl;

    public VideoLesson(String lessonId, String lessonTitle, String lessonUrl, int durationMinutes, boolean freePreview, boolean downloadable) {
        // getClass() throws NullPointerException on a null id, title or url.
        lessonId.getClass();
        lessonTitle.getClass();
        lessonUrl.getClass();
        this.lessonId = lessonId;
        this.lessonTitle = lessonTitle;
        this.lessonUrl = lessonUrl;
        this.durationMinutes = durationMinutes;
        this.freePreview = freePreview;
        this.downloadable = downloadable;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Any object that is not a VideoLesson, including
        // null, is unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoLesson)) {
            return false;
        }
        VideoLesson videoLesson = (VideoLesson) obj;
        // Strings are compared by content, and the int and booleans by value, in the order the
        // constructor takes them.
        return Intrinsics.areEqual(this.lessonId, videoLesson.lessonId) && Intrinsics.areEqual(this.lessonTitle, videoLesson.lessonTitle) && Intrinsics.areEqual(this.lessonUrl, videoLesson.lessonUrl) && this.durationMinutes == videoLesson.durationMinutes && this.freePreview == videoLesson.freePreview && this.downloadable == videoLesson.downloadable;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as h = h * 31 + fieldHash in the order id, title, url, duration,
        // freePreview, downloadable, and overflow wraps. Boolean.hashCode gives 1231 for true and
        // 1237 for false. Lessons that differ only in downloadable therefore differ by 6, and
        // lessons that differ only in freePreview differ by 6 * 31 = 186.
        int result = (this.lessonId.hashCode() * 31 + this.lessonTitle.hashCode()) * 31;
        result = (result + this.lessonUrl.hashCode()) * 31;
        result = (result + Integer.hashCode(this.durationMinutes)) * 31;
        result = (result + Boolean.hashCode(this.freePreview)) * 31;
        return Boolean.hashCode(this.downloadable) + result;
    }

    @Override
    public final String toString() {
        // Labels the three strings id, title and url rather than using their field names.
        StringBuilder builder = new StringBuilder("VideoLesson(id=");
        builder.append(this.lessonId);
        builder.append(", title=");
        builder.append(this.lessonTitle);
        builder.append(", url=");
        builder.append(this.lessonUrl);
        builder.append(", durationMinutes=");
        builder.append(this.durationMinutes);
        builder.append(", freePreview=");
        builder.append(this.freePreview);
        builder.append(", downloadable=");
        builder.append(this.downloadable);
        builder.append(")");
        return builder.toString();
    }
}
