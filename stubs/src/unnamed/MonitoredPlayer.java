// Stands in for the owner of Media3's stuck-player detector (a Media3 newer than 1.4.1), as
// StuckPlaybackMonitor reads it: a = the player (ExoPlayerImpl's members under short names),
// c.i = where the detector reports its playback error, d = the clock, e = a scratch period, f = the
// detector's message handler (message 1 is the pending check).
package unnamed;

import android.os.Handler;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.source.MediaSource;

public final class MonitoredPlayer {

    /** ExoPlayerImpl's members the detector calls, under short names. */
    public abstract static class Player {
        /** The playback info: b = playing period, k = loading period, q = buffered position (µs),
         * r = total buffered duration (µs). */
        public PlaybackInfo m0;

        /** getPlaybackState */
        public abstract int q();

        /** getPlayWhenReady */
        public abstract boolean p();

        /** getPlaybackSuppressionReason */
        public abstract int r();

        /** getCurrentTimeline */
        public abstract Timeline l();

        /** getCurrentPeriodIndex */
        public abstract int i();

        /** getCurrentAdGroupIndex (-1 outside an ad) */
        public abstract int f();

        /** getCurrentAdIndexInAdGroup */
        public abstract int g();

        /** verifyApplicationThread */
        public abstract void S();

        /** isPlayingAd */
        public abstract boolean x();

        /** getDuration (ms) */
        public abstract long o();

        /** getContentBufferedPosition (ms) */
        public abstract long d();

        /** getCurrentPosition (ms) */
        public abstract long j();
    }

    /** The part of ExoPlayer's PlaybackInfo (package-private) the detector reads. */
    public static final class PlaybackInfo {
        public MediaSource.MediaPeriodId b;
        public MediaSource.MediaPeriodId k;
        public long q;
        public long r;
    }

    /** Takes the playback error the detector raises. */
    public interface ErrorSink {
        void N(ExoPlaybackException error);
    }

    /** The player's internals as far as the detector reaches them: their error sink. */
    public static final class Internals {
        public final ErrorSink i;

        public Internals(ErrorSink i) {
            this.i = i;
        }
    }

    /** The detector's handler (SystemHandlerWrapper: a = the handler, g = removeMessages). */
    public static final class MessageHandler {
        public final Handler a;

        public MessageHandler(Handler a) {
            this.a = a;
        }

        public void g(int what) {
            a.removeMessages(what);
        }
    }

    public final Player a;
    public final Internals c;
    public final Clock d;
    public final Timeline.Period e = new Timeline.Period();
    public final MessageHandler f;

    public MonitoredPlayer(Player a, Internals c, Clock d, MessageHandler f) {
        this.a = a;
        this.c = c;
        this.d = d;
        this.f = f;
    }
}
