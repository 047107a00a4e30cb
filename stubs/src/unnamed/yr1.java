// Stands in for the R8-renamed helper that ri0.runAndReport reports a failed task with: it hands
// the exception to the reporter.
package unnamed;

public final class yr1 {
    private yr1() {
    }

    public static void m(q72 reporter, Throwable error) {
        reporter.lastError = error;
    }
}
