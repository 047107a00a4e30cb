// Stands in for the owner of Media3's stuck-player detector (a Media3 newer than 1.4.1), as
// StuckPlaybackMonitor reads it: exoPlayer = the player (ExoPlayerImpl's members), internals.errorSink =
// where the detector reports its playback error, clock, a scratch period, and messageHandler = the
// detector's message handler (message 1 is the pending check).
package unnamed;

import android.os.Handler;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.source.MediaSource;

public final class MonitoredPlayer {

    /** ExoPlayerImpl's members the detector calls. */
    public abstract static class Player {
        public PlaybackInfo playbackInfo;

        public abstract int getPlaybackState();

        public abstract boolean getPlayWhenReady();

        public abstract int getPlaybackSuppressionReason();

        public abstract Timeline getCurrentTimeline();

        public abstract int getCurrentPeriodIndex();

        /** -1 outside an ad. */
        public abstract int getCurrentAdGroupIndex();

        public abstract int getCurrentAdIndexInAdGroup();

        public abstract void verifyApplicationThread();

        public abstract boolean isPlayingAd();

        /** In ms. */
        public abstract long getDuration();

        /** In ms. */
        public abstract long getContentBufferedPosition();

        /** In ms. */
        public abstract long getCurrentPosition();
    }

    /** The part of ExoPlayer's PlaybackInfo (package-private) the detector reads. */
    public static final class PlaybackInfo {
        public MediaSource.MediaPeriodId periodId;
        public MediaSource.MediaPeriodId loadingMediaPeriodId;
        public long bufferedPositionUs;
        public long totalBufferedDurationUs;
    }

    /** Takes the playback error the detector raises. */
    public interface ErrorSink {
        void onPlaybackError(ExoPlaybackException error);
    }

    /** The player's internals as far as the detector reaches them: their error sink. */
    public static final class Internals {
        public final ErrorSink errorSink;

        public Internals(ErrorSink errorSink) {
            this.errorSink = errorSink;
        }
    }

    /** The detector's handler (a SystemHandlerWrapper). */
    public static final class MessageHandler {
        public final Handler handler;

        public MessageHandler(Handler handler) {
            this.handler = handler;
        }

        public void removeMessages(int what) {
            handler.removeMessages(what);
        }
    }

    public final Player exoPlayer;
    public final Internals internals;
    public final Clock clock;
    public final Timeline.Period period = new Timeline.Period();
    public final MessageHandler messageHandler;

    public MonitoredPlayer(Player exoPlayer, Internals internals, Clock clock, MessageHandler messageHandler) {
        this.exoPlayer = exoPlayer;
        this.internals = internals;
        this.clock = clock;
        this.messageHandler = messageHandler;
    }
}
