// Stands in for a library holder, not identified, of the default reporter that ri0.runAndReport
// uses.
package unnamed;

public final class DefaultTaskFailureReporter {
    public static final TaskFailureReporter a = new TaskFailureReporter();

    private DefaultTaskFailureReporter() {
    }
}
