package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CourseGroupItem {

    public final String id;
    public final String title;
    public final String subtitle;
    public final ArrayList courses;

    public CourseGroupItem(String id, String title, String subtitle, ArrayList courses) {
        // id, title and subtitle are checked for null, but courses is not, and equals and hashCode
        // call methods on it, so a null list fails there.
        ObjectHashCombiner.checkNotNull(id, title, subtitle);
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
        CourseGroupItem courseGroupItem = (CourseGroupItem) obj;
        return Intrinsics.areEqual(this.id, courseGroupItem.id) && Intrinsics.areEqual(this.title, courseGroupItem.title) && Intrinsics.areEqual(this.subtitle, courseGroupItem.subtitle) && this.courses.equals(courseGroupItem.courses);
    }

    public final int hashCode() {
        // The courses hash is added last, after id, title and subtitle are mixed with factor 31.
        return this.courses.hashCode() + HashCombiner.mixHash(HashCombiner.mixHash(this.id.hashCode() * 31, 31, this.title), 31, this.subtitle);
    }

    public final String toString() {
        StringBuilder sb = HashCombiner.builderOf("CourseGroupItem(id=", this.id, ", title=", this.title, ", subtitle=");
        sb.append(this.subtitle);
        sb.append(", courses=");
        sb.append(this.courses);
        sb.append(")");
        return sb.toString();
    }
}
