/*
 * Named session that creates a LogSessionIdApi31 holder on API 31 (S) and above and leaves it null
 * below; getLogSessionId reads the id from that holder.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

import java.util.Objects;

/**
 * A named session that holds a {@link LogSessionId} on API 31 and above.
 */
public final class MediaMetricsSession {
    public final LogSessionIdApi31 metrics;

    public final String name;

    public static final MediaMetricsSession PRELOAD;

    static {
        // Builds an unnamed instance that is not stored; only PRELOAD is kept.
        new MediaMetricsSession("");
        PRELOAD = new MediaMetricsSession("preload");
    }

    public MediaMetricsSession(String sessionName) {
        name = sessionName;
        metrics = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new LogSessionIdApi31() : null;
    }

    public synchronized LogSessionId getLogSessionId() {
        LogSessionIdApi31 metrics = this.metrics;
        // Throws NullPointerException below API 31, where metrics is null.
        Objects.requireNonNull(metrics);
        return metrics.logSessionId;
    }
}
