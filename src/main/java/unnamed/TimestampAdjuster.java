package unnamed;

import androidx.media3.common.C;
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
        if (timeUs == C.TIME_UNSET) {
            return C.TIME_UNSET;
        }
        if (!isInitialized()) {
            long first = this.firstTimestamp;
            // With this firstTimestamp value, the start comes from this thread's pendingTimestamp,
            // and reading it throws if this thread never set one.
            if (first == 9223372036854775806L) {
                Long l = (Long) this.pendingTimestamp.get();
                l.getClass();
                first = l;
            }
            this.timestampOffset = first - timeUs;
            // Wakes threads blocked in waitUntilInitialized.
            notifyAll();
        }
        this.lastTimestamp = timeUs;
        return timeUs + this.timestampOffset;
    }

    public final synchronized long getFirstTimestamp() {
        long first = this.firstTimestamp;
        return first == Long.MAX_VALUE || first == 9223372036854775806L ? C.TIME_UNSET : first;
    }

    public final synchronized boolean isInitialized() {
        return this.timestampOffset != C.TIME_UNSET;
    }

    public final synchronized void reset(long firstTimestamp) {
        this.firstTimestamp = firstTimestamp;
        // Long.MAX_VALUE means no adjustment, with an offset of 0. Any other value leaves the
        // offset unset until the first adjustTimestamp call.
        this.timestampOffset = firstTimestamp == Long.MAX_VALUE ? 0L : C.TIME_UNSET;
        this.lastTimestamp = C.TIME_UNSET;
    }

    public final synchronized long unwrapNearest(long pts90Khz) {
        if (pts90Khz == C.TIME_UNSET) {
            return C.TIME_UNSET;
        }
        long lastTimestampUs = this.lastTimestamp;
        if (lastTimestampUs != C.TIME_UNSET) {
            // Picks the 33-bit wraparound of the 90 kHz value closest to the last timestamp.
            long lastTicks = Util.scaleLargeValue(lastTimestampUs, 90000L, C.MICROS_PER_SECOND, RoundingMode.DOWN);
            // For example, lastTicks 8589934000 and pts90Khz 100 give wraps = 1. The candidates are then
            // 100 and 8589934692, and the second is nearer.
            long wraps = (4294967296L + lastTicks) / 8589934592L;
            long previous = (wraps - 1L) * 8589934592L + pts90Khz;
            pts90Khz = wraps * 8589934592L + pts90Khz;
            if (Math.abs(previous - lastTicks) < Math.abs(pts90Khz - lastTicks)) {
                pts90Khz = previous;
            }
        }
        // The chosen 90 kHz value is converted back to microseconds before adjustment. For
        // example, 90000 ticks become 1000000.
        return adjustTimestamp(Util.scaleLargeValue(pts90Khz, C.MICROS_PER_SECOND, 90000L, RoundingMode.DOWN));
    }

    public final synchronized long unwrapNotBefore(long pts90Khz) {
        if (pts90Khz == C.TIME_UNSET) {
            return C.TIME_UNSET;
        }
        long lastTimestampUs = this.lastTimestamp;
        if (lastTimestampUs != C.TIME_UNSET) {
            // Picks the first 33-bit wraparound of the 90 kHz value not before the last timestamp.
            long lastTicks = Util.scaleLargeValue(lastTimestampUs, 90000L, C.MICROS_PER_SECOND, RoundingMode.DOWN);
            // For example, lastTicks 8589934000 and pts90Khz 100 give wraps = 0. current = 100 falls
            // before lastTicks, so 8589934692 is used.
            long wraps = lastTicks / 8589934592L;
            long current = wraps * 8589934592L + pts90Khz;
            pts90Khz = (wraps + 1L) * 8589934592L + pts90Khz;
            if (current >= lastTicks) {
                pts90Khz = current;
            }
        }
        return adjustTimestamp(Util.scaleLargeValue(pts90Khz, C.MICROS_PER_SECOND, 90000L, RoundingMode.DOWN));
    }

    /**
     * Only valid when the first timestamp is taken from pendingTimestamp. With canInitialize set, this
     * thread's startTimeUs is recorded as its start and the call returns at once. Otherwise it blocks until
     * another thread's adjustTimestamp sets the offset.
     */
    public final synchronized void waitUntilInitialized(long startTimeUs, boolean canInitialize) throws InterruptedException {
        Assertions.checkState(this.firstTimestamp == 9223372036854775806L);
        if (isInitialized()) {
            return;
        }
        if (canInitialize) {
            this.pendingTimestamp.set(Long.valueOf(startTimeUs));
            return;
        }
        while (!isInitialized()) {
            wait();
        }
    }
}
