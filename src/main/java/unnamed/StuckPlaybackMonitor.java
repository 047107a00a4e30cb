/*
 * Watches a player that is buffering with play-when-ready set and no suppression, and reports a
 * timeout error when its position snapshot stays unchanged for 600,000 ms. Each checkStall call
 * takes a snapshot of period, ad indices, period-relative buffered position and remaining buffered
 * duration. A changed snapshot restarts the timer and reposts delayed message 1, while an
 * identical one only checks the elapsed time; leaving the watched state clears isPending.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.Objects;

public final class StuckPlaybackMonitor
{

    public final MonitoredPlayer player;
    public boolean isPending;
    public long pendingSinceMs;
    public Object lastItem;
    public int lastAdGroupIndex;
    public int lastAdIndexInAdGroup;
    public long lastPositionMs;
    public long lastDurationMs;

    public StuckPlaybackMonitor(final MonitoredPlayer player) {
        this.player = player;
    }

    public final void checkStall() {
        // Watching applies only while getPlaybackState() is 2, getPlayWhenReady() is true and
        // getPlaybackSuppressionReason() is 0. Any other state cancels pending message 1.
        if (this.player.exoPlayer.getPlaybackState() == 2 &&
                this.player.exoPlayer.getPlayWhenReady() &&
                this.player.exoPlayer.getPlaybackSuppressionReason() == 0) {
            final Timeline timeline = this.player.exoPlayer.getCurrentTimeline();
            // An empty timeline gives a null item, which also skips the period offset subtraction
            // below.
            final Object itemId = timeline.isEmpty() ? null : timeline.getUidOfPeriod(this.player.exoPlayer.getCurrentPeriodIndex());
            final int adGroupIndex = this.player.exoPlayer.getCurrentAdGroupIndex();
            final int adIndexInAdGroup = this.player.exoPlayer.getCurrentAdIndexInAdGroup();
            this.player.exoPlayer.verifyApplicationThread();
            // During an ad, the buffered position comes from playbackInfo when the loading and
            // playing periods match, else from getDuration(); outside ads it is the content
            // buffered position.
            final long windowPosMs =
                    this.player.exoPlayer.isPlayingAd() ? (
                            this.player.exoPlayer.playbackInfo.loadingMediaPeriodId.equals(this.player.exoPlayer.playbackInfo.periodId) ?
                                    Util.usToMs(this.player.exoPlayer.playbackInfo.bufferedPositionUs) :
                                    this.player.exoPlayer.getDuration()) :
                            this.player.exoPlayer.getContentBufferedPosition();
            // Example: buffered to 12,000 ms at position 10,000 ms gives 2,000; a position past
            // the buffered point gives 0.
            final long bufferedMs =
                    Math.max(0L, windowPosMs - this.player.exoPlayer.getCurrentPosition());
            this.player.exoPlayer.verifyApplicationThread();
            // Continuing the example: a total buffered duration of 5,000 ms leaves 3,000 ms.
            final long bufferedDurationMs = Math.max(
                    0L,
                    Util.usToMs(this.player.exoPlayer.playbackInfo.totalBufferedDurationUs) - bufferedMs);
            // Subtracts the period offset only for a known item outside an ad (adGroupIndex -1).
            final long periodPosMs =
                    (itemId != null && adGroupIndex == -1) ?
                            (windowPosMs - Util.usToMs(
                                    timeline.getPeriodByUid(itemId, this.player.period).positionInWindowUs)) :
                            windowPosMs;
            this.player.clock.getClass();
            final long nowMs = SystemClock.elapsedRealtime();
            if (this.isPending &&
                    Objects.equals(itemId, this.lastItem) &&
                    adGroupIndex == this.lastAdGroupIndex &&
                    adIndexInAdGroup == this.lastAdIndexInAdGroup &&
                    periodPosMs == this.lastPositionMs &&
                    bufferedDurationMs == this.lastDurationMs) {
                // Example: pending since 1,000,000 ms with now at 1,600,000 ms is exactly 600,000,
                // so the error fires; the early return leaves pendingSinceMs unchanged, so every
                // later identical snapshot fires again.
                if (nowMs - this.pendingSinceMs >= 600000L) {
                    this.player.internals.errorSink.onPlaybackError(ExoPlaybackException.createForUnexpected(new StuckPlayerException(1, 600000),
                            PlaybackException.ERROR_CODE_TIMEOUT));
                }
                return;
            }

            // Any differing snapshot value lands here and restarts the 600,000 ms window from now.
            this.isPending = true;
            this.pendingSinceMs = nowMs;
            this.lastItem = itemId;
            this.lastAdGroupIndex = adGroupIndex;
            this.lastAdIndexInAdGroup = adIndexInAdGroup;
            this.lastPositionMs = periodPosMs;
            this.lastDurationMs = bufferedDurationMs;
            // Removing first leaves at most one pending message 1 after this call.
            this.player.messageHandler.removeMessages(1);
            this.player.messageHandler.handler.sendEmptyMessageDelayed(1, 600000L);
        } else {
            if (this.isPending) {
                this.player.messageHandler.removeMessages(1);
            }
            this.isPending = false;
        }
    }
}
