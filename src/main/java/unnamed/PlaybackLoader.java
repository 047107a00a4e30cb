package unnamed;

public interface PlaybackLoader {
    /**
     * State queries, seeking and PlayerListener handling for one playback.
     */
    boolean isPlaying();
    long getDuration();
    boolean handle(PlayerListener playerListener);
    long getPosition();
    void seekTo(long position);
}
