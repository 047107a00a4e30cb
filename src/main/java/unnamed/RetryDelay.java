package unnamed;

import androidx.media3.common.util.Assertions;

public final class RetryDelay {
    public final byte retryCount;
    public final int delayMillis;

    public RetryDelay(int i, long j) {
        // The delay must be non-negative. The casts narrow, so a count above 127 or a delay past
        // the int range wraps.
        Assertions.checkArgument(j >= 0);
        this.retryCount = (byte) i;
        this.delayMillis = (int) j;
    }
}
