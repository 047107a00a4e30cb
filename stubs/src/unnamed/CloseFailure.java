// Stands in for the end of Kotlin's AutoCloseable close (closeFinally), kept apart from it, that
// FocusTickerAndGifCodec.runAndReport reaches for an object it cannot close (neither AutoCloseable nor an
// ExecutorService): like Kotlin's, it throws IllegalArgumentException.
package unnamed;

public final class CloseFailure {
    private CloseFailure() {
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }
}
