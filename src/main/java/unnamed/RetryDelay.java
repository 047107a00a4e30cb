package unnamed;

import com.google.common.base.Preconditions;

public final class RetryDelay {
    public final byte retryCount;
    public final int delayMillis;

    public RetryDelay(int i, long j) {
        // The delay must be non-negative. The casts narrow, so a count above 127 or a delay past
        // the int range wraps.
        Preconditions.checkArgument(j >= 0);
        this.retryCount = (byte) i;
        this.delayMillis = (int) j;
    }
}
