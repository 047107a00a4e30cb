package unnamed;

import android.os.SystemClock;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.Objects;

/**
 * Raises an error once the player's observed state stays identical for 600000 ms while the watched
 * condition holds.
 */
public final class StuckPlaybackMonitor
{

    public final MonitoredPlayer player;
    public boolean isPending;
    public long pendingSinceMs;
    public Object lastItem;
    public int lastWindowIndex;
    public int lastPeriodIndex;
    public long lastPositionMs;
    public long lastDurationMs;

    public StuckPlaybackMonitor(final MonitoredPlayer player) {
        this.player = player;
    }

    public final void checkStall() {
        // Watching applies only while q() is 2, p() is true and r() is 0. Any other state cancels
        // pending message 1.
        if (this.player.a.q() == 2 &&
                this.player.a.p() &&
                this.player.a.r() == 0) {
            final Timeline timeline = this.player.a.l();
            final Object itemId = timeline.isEmpty() ? null : timeline.getUidOfPeriod(this.player.a.i());
            final int windowIndex = this.player.a.f();
            final int periodIndex = this.player.a.g();
            this.player.a.S();
            final long windowPosMs =
                    this.player.a.x() ? (
                            this.player.a.m0.k.equals(this.player.a.m0.b) ?
                                    Util.usToMs(this.player.a.m0.q) :
                                    this.player.a.o()) :
                            this.player.a.d();
            final long bufferedMs =
                    Math.max(0L, windowPosMs - this.player.a.j());
            this.player.a.S();
            final long bufferedDurationMs = Math.max(
                    0L,
                    Util.usToMs(this.player.a.m0.r) - bufferedMs);
            // Subtracts the period offset only for a known item whose windowIndex is -1.
            final long periodPosMs =
                    (itemId != null && windowIndex == -1) ?
                            (windowPosMs - Util.usToMs(
                                    timeline.getPeriodByUid(itemId, this.player.e).positionInWindowUs)) :
                            windowPosMs;
            this.player.d.getClass();
            final long nowMs = SystemClock.elapsedRealtime();
            if (this.isPending &&
                    Objects.equals(itemId, this.lastItem) &&
                    windowIndex == this.lastWindowIndex &&
                    periodIndex == this.lastPeriodIndex &&
                    periodPosMs == this.lastPositionMs &&
                    bufferedDurationMs == this.lastDurationMs) {
                // An unchanged snapshot keeps the original start time and reports once 600000 ms
                // have elapsed since it.
                if (nowMs - this.pendingSinceMs >= 600000L) {
                    this.player.c.i.N(ExoPlaybackException.createForUnexpected(new StuckPlayerException(1, 600000),
                            PlaybackException.ERROR_CODE_TIMEOUT));
                }
                return;
            }

            // Any change restarts the timer. Message 1 is removed and then posted again with a
            // 600000 ms delay, so only one stays pending.
            this.isPending = true;
            this.pendingSinceMs = nowMs;
            this.lastItem = itemId;
            this.lastWindowIndex = windowIndex;
            this.lastPeriodIndex = periodIndex;
            this.lastPositionMs = periodPosMs;
            this.lastDurationMs = bufferedDurationMs;
            this.player.f.g(1);
            this.player.f.a.sendEmptyMessageDelayed(1, 600000L);
        } else {
            if (this.isPending) {
                this.player.f.g(1);
            }
            this.isPending = false;
        }
    }
}
