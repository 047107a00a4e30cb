package unnamed;

/**
 * The settings a player's track selection runs on (Media3's DefaultTrackSelector.Parameters as
 * the player controls see them): AppSettings with the track overrides by track group and the
 * disabled track types.
 */
public final class SettingsImpl extends AppSettings {
    public SettingsImpl(AppSettingsBuilder builder) {
        super(builder);
    }
}
