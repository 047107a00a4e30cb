// Stands in for a library reporter, not identified (DefaultTaskFailureReporter.REPORTER), that
// FocusTickerAndGifCodec.runAndReport hands a failed task's exception to: it keeps the last exception reported.
package unnamed;

public final class TaskFailureReporter {
    public volatile Throwable lastError;
}
