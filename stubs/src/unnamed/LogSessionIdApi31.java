// Stands in for androidx.media3.exoplayer.analytics.PlayerId.LogSessionIdApi31 (private in Media3
// 1.4.1): holds the LogSessionId of a MediaMetricsSession (a copy of PlayerId) on API 31+.
package unnamed;

import android.media.metrics.LogSessionId;

import androidx.annotation.RequiresApi;

@RequiresApi(31)
public final class LogSessionIdApi31 {
  public LogSessionId logSessionId;

  public LogSessionIdApi31() {
    this.logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
  }
}
