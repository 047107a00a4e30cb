// Stands in for the R8-renamed reporter (x93.a) that ri0.runAndReport hands a failed task's
// exception to: it keeps the last exception reported.
package unnamed;

public final class q72 {
    public volatile Throwable lastError;
}
