/*
 * Value object naming the result of one attempt. Equality, hashing and the text form all use the
 * three ids, so two destinations for the same attempt compare equal.
 */
package unnamed;

/** Shows the result of the student's attempt attemptId at assessment assessmentId of course courseId. */
public final class ResultDestination implements ContentAction {
    public final String courseId;
    public final String assessmentId;
    public final String attemptId;

    public ResultDestination(String courseId, String assessmentId, String attemptId) {
        this.courseId = courseId;
        this.assessmentId = assessmentId;
        this.attemptId = attemptId;
    }

    @Override
    public boolean equals(Object other) {
        // The ids are dereferenced here and in hashCode, so they must be non-null.
        if (!(other instanceof ResultDestination)) return false;
        ResultDestination that = (ResultDestination) other;
        return courseId.equals(that.courseId) && assessmentId.equals(that.assessmentId)
                && attemptId.equals(that.attemptId);
    }

    @Override
    public int hashCode() {
        // Combines the ids in the same order equals compares them, using multiplier 31, so equal
        // destinations hash alike.
        return (courseId.hashCode() * 31 + assessmentId.hashCode()) * 31 + attemptId.hashCode();
    }

    @Override
    public String toString() {
        return "ResultDestination(courseId=" + courseId + ", assessmentId=" + assessmentId
                + ", attemptId=" + attemptId + ")";
    }
}
