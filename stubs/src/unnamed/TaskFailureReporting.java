// Stands in for a library helper, not identified, that FocusTickerAndGifCodec.runAndReport reports a failed task
// with: it hands the exception to the reporter.
package unnamed;

public final class TaskFailureReporting {
    private TaskFailureReporting() {
    }

    public static void report(TaskFailureReporter reporter, Throwable error) {
        reporter.lastError = error;
    }
}
