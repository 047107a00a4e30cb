package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.math.RoundingMode;

public final class TimestampAdjuster {
    public long firstTimestamp;
    public final ThreadLocal pendingTimestamp = new ThreadLocal();
    public long timestampOffset;
    public long lastTimestamp;

    public TimestampAdjuster(long firstTimestamp) {
        reset(firstTimestamp);
    }

    /**
     * The first call fixes the offset so this timeUs maps to the first timestamp. For example,
     * firstTimestamp 1000 and first timeUs 5000 give an offset of -4000, so 6000 later returns
     * 2000. Inputs equal to the unset marker pass through unchanged.
     */
    public final synchronized long adjustTimestamp(long timeUs) {
        if (timeUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (!isInitialized()) {
            long j = this.firstTimestamp;
            // With this firstTimestamp value, the start comes from this thread's pendingTimestamp,
            // and reading it throws if this thread never set one.
            if (j == 9223372036854775806L) {
                Long l = (Long) this.pendingTimestamp.get();
                l.getClass();
                j = l;
            }
            this.timestampOffset = j - timeUs;
            // Wakes threads blocked in waitUntilInitialized.
            notifyAll();
        }
        this.lastTimestamp = timeUs;
        return timeUs + this.timestampOffset;
    }

    public final synchronized long getFirstTimestamp() {
        long j = this.firstTimestamp;
        return j == Long.MAX_VALUE || j == 9223372036854775806L ? -9223372036854775807L : j;
    }

    public final synchronized boolean isInitialized() {
        return this.timestampOffset != -9223372036854775807L;
    }

    public final synchronized void reset(long j) {
        this.firstTimestamp = j;
        // Long.MAX_VALUE means no adjustment, with an offset of 0. Any other value leaves the
        // offset unset until the first adjustTimestamp call.
        this.timestampOffset = j == Long.MAX_VALUE ? 0L : -9223372036854775807L;
        this.lastTimestamp = -9223372036854775807L;
    }

    public final synchronized long unwrapNearest(long j) {
        if (j == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long j2 = this.lastTimestamp;
        if (j2 != -9223372036854775807L) {
            String str = Util.DEVICE_DEBUG_INFO;
            // Picks the 33-bit wraparound of the 90 kHz value closest to the last timestamp.
            long lastTicks = Util.scaleLargeValue(j2, 90000L, 1000000L, RoundingMode.DOWN);
            // For example, lastTicks 8589934000 and j 100 give wraps = 1. The candidates are then
            // 100 and 8589934692, and the second is nearer.
            long wraps = (4294967296L + lastTicks) / 8589934592L;
            long previous = (wraps - 1L) * 8589934592L + j;
            j = wraps * 8589934592L + j;
            if (Math.abs(previous - lastTicks) < Math.abs(j - lastTicks)) {
                j = previous;
            }
        }
        String str2 = Util.DEVICE_DEBUG_INFO;
        // The chosen 90 kHz value is converted back to microseconds before adjustment. For
        // example, 90000 ticks become 1000000.
        return adjustTimestamp(Util.scaleLargeValue(j, 1000000L, 90000L, RoundingMode.DOWN));
    }

    public final synchronized long unwrapNotBefore(long j) {
        if (j == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long j2 = this.lastTimestamp;
        if (j2 != -9223372036854775807L) {
            String str = Util.DEVICE_DEBUG_INFO;
            // Picks the first 33-bit wraparound of the 90 kHz value not before the last timestamp.
            long lastTicks = Util.scaleLargeValue(j2, 90000L, 1000000L, RoundingMode.DOWN);
            // For example, lastTicks 8589934000 and j 100 give wraps = 0. current = 100 falls
            // before lastTicks, so 8589934692 is used.
            long wraps = lastTicks / 8589934592L;
            long current = wraps * 8589934592L + j;
            j = (wraps + 1L) * 8589934592L + j;
            if (current >= lastTicks) {
                j = current;
            }
        }
        String str2 = Util.DEVICE_DEBUG_INFO;
        return adjustTimestamp(Util.scaleLargeValue(j, 1000000L, 90000L, RoundingMode.DOWN));
    }

    /**
     * Only valid when the first timestamp is taken from pendingTimestamp. With z set, this
     * thread's j is recorded as its start and the call returns at once. Otherwise it blocks until
     * another thread's adjustTimestamp sets the offset.
     */
    public final synchronized void waitUntilInitialized(long j, boolean z) throws InterruptedException {
        Assertions.checkState(this.firstTimestamp == 9223372036854775806L);
        if (isInitialized()) {
            return;
        }
        if (z) {
            this.pendingTimestamp.set(Long.valueOf(j));
            return;
        }
        while (!isInitialized()) {
            wait();
        }
    }
}
