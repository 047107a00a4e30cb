/*
 * Immutable value that groups a list of CourseDetail under an id, title and subtitle, with
 * equality, hashing and a readable string built from all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CourseGroupItem {

    public final String id;
    public final String title;
    public final String subtitle;
    public final List<CourseDetail> courses;

    public CourseGroupItem(String id, String title, String subtitle, List<CourseDetail> courses) {
        // Each getClass call only forces a NullPointerException when id, title or subtitle is
        // null; courses is stored without that check.
        id.getClass();
        title.getClass();
        subtitle.getClass();
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.courses = courses;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseGroupItem)) {
            return false;
        }
        CourseGroupItem other = (CourseGroupItem) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so the strings
        // are compared by content.
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.subtitle, other.subtitle) && this.courses.equals(other.courses);
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order id, title, subtitle, courses: hashes 1,
        // 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810, and overflow wraps silently.
        int result = (this.id.hashCode() * 31 + this.title.hashCode()) * 31;
        result = (result + this.subtitle.hashCode()) * 31;
        return this.courses.hashCode() + result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CourseGroupItem(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", courses=");
        sb.append(this.courses);
        sb.append(")");
        return sb.toString();
    }
}
