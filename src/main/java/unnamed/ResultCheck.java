package unnamed;

/** Whether a graded attempt counts as passed: at least half of the questions right. */
public final class ResultCheck {
    public final boolean passed;

    public ResultCheck(boolean passed) {
        this.passed = passed;
    }

    public static ResultCheck checkPassed(AssessmentResult result) {
        return new ResultCheck(result.total > 0 && result.score * 2 >= result.total);
    }
}
