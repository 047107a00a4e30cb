/*
 * Pairs a retry count with a non-negative delay, narrowing the count to a byte and the delay to an
 * int.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

public final class RetryDelay {
    public final byte retryCount;
    public final int delayMillis;

    public RetryDelay(int retryCount, long delayMillis) {
        Assertions.checkArgument(delayMillis >= 0);
        this.retryCount = (byte) retryCount;
        this.delayMillis = (int) delayMillis;
    }
}
