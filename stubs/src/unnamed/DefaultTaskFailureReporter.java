// Stands in for a library holder, not identified, of the default reporter that FocusTickerAndGifCodec.runAndReport
// uses.
package unnamed;

public final class DefaultTaskFailureReporter {
    public static final TaskFailureReporter REPORTER = new TaskFailureReporter();

    private DefaultTaskFailureReporter() {
    }
}
