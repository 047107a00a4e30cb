/*
 * Declares a player's state queries, position control and listener handling.
 */
package unnamed;

import androidx.media3.common.Player;

public interface PlaybackLoader {
    boolean isPlaying();
    long getDuration();
    boolean handle(Player.Listener playerListener);
    long getPosition();
    void seekTo(long position);
}
