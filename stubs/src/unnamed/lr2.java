// Stands in for the R8-outlined end of Kotlin's AutoCloseable close (closeFinally) that
// ri0.runAndReport reaches for an object it cannot close (neither AutoCloseable nor an
// ExecutorService): like Kotlin's, it throws IllegalArgumentException.
package unnamed;

public final class lr2 {
    private lr2() {
    }

    public static void g() {
        throw new IllegalArgumentException();
    }
}
