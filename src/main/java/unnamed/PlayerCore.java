package unnamed;

/**
 * The player as the player controls' track rows drive it (Media3's Player): whether it supports a
 * command (29 sets the track selection settings), and its track selection settings.
 */
public interface PlayerCore extends PlayerHandle {
    boolean supportsCommand(int command);

    AppSettings getParameters();

    void setParameters(AppSettings settings);
}
