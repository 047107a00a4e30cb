// Stands in for androidx.media3.exoplayer.StuckPlayerException (Media3 newer than 1.4.1): the
// player made no progress in the given state for timeoutMs. StuckPlaybackMonitor raises it with
// type 1 (stuck buffering).
package unnamed;

public final class StuckPlayerException extends IllegalStateException {
    public final int stuckType;
    public final int timeoutMs;

    public StuckPlayerException(int stuckType, int timeoutMs) {
        super("Player stuck (type " + stuckType + ") for " + timeoutMs + " ms");
        this.stuckType = stuckType;
        this.timeoutMs = timeoutMs;
    }
}
