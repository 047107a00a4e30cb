// Stands in for androidx.media3.common.Player as the player controls (PlayerDialog) hold it: the
// player they drive, or null. PlayerCore is the part the track-selection rows call.
package unnamed;

public interface PlayerHandle {
}
