/*
 * Value holder for a learner's courses, minutes studied per calendar day and last active course
 * id, with equality, hashing and text built from all three fields.
 */
package unnamed;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class LearningProgress {
    public final List<CourseProgress> courses;
    public final String lastActiveCourseId;
    public final Map<LocalDate, Integer> minutesByDay;

    public LearningProgress(List<CourseProgress> courses, Map<LocalDate, Integer> minutesByDay, String lastActiveCourseId) {
        this.courses = courses;
        this.minutesByDay = minutesByDay;
        this.lastActiveCourseId = lastActiveCourseId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LearningProgress)) {
            return false;
        }
        LearningProgress learningProgress = (LearningProgress) other;
        // courses and minutesByDay are compared with equals and must be non-null;
        // lastActiveCourseId may be null, and two nulls count as equal.
        return this.courses.equals(learningProgress.courses) && this.minutesByDay.equals(learningProgress.minutesByDay) && Intrinsics.areEqual(this.lastActiveCourseId, learningProgress.lastActiveCourseId);
    }

    @Override
    public final int hashCode() {
        // Combines hashes as (courses*31 + minutesByDay)*31 + id, with int overflow wrapping, and
        // a null id adds 0. E.g. hashes 1 and 2 with no id give (31 + 2)*31 = 1023.
        int result = (this.minutesByDay.hashCode() + (this.courses.hashCode() * 31)) * 31;
        String courseId = this.lastActiveCourseId;
        return result + (courseId == null ? 0 : courseId.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LearningProgress(courses=");
        sb.append(this.courses);
        sb.append(", minutesByDay=");
        sb.append(this.minutesByDay);
        sb.append(", lastActiveCourseId=");
        sb.append(this.lastActiveCourseId);
        sb.append(")");
        return sb.toString();
    }
}
