/*
 * Names one assessment to open. equals, hashCode and toString all use the same three fields.
 */
package unnamed;

import java.util.List;

/** Starts assessment assessmentId of course courseId, in one of its languages. */
public final class AssessmentDestination implements ContentAction {
    public final String courseId;
    public final List languages;
    public final String assessmentId;

    public AssessmentDestination(String courseId, List languages, String assessmentId) {
        this.courseId = courseId;
        this.languages = languages;
        this.assessmentId = assessmentId;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof also returns false for a null argument.
        if (!(other instanceof AssessmentDestination)) return false;
        AssessmentDestination that = (AssessmentDestination) other;
        // The fields are dereferenced directly, so a null field throws in equals and in hashCode.
        // Lists compare element by element in order, so the same languages in another order are
        // not equal.
        return courseId.equals(that.courseId) && languages.equals(that.languages)
                && assessmentId.equals(that.assessmentId);
    }

    @Override
    public int hashCode() {
        return (courseId.hashCode() * 31 + languages.hashCode()) * 31 + assessmentId.hashCode();
    }

    @Override
    public String toString() {
        return "AssessmentDestination(courseId=" + courseId + ", languages=" + languages
                + ", assessmentId=" + assessmentId + ")";
    }
}
