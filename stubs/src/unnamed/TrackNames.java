// Stands in for androidx.media3.ui.PlayerControlView.SettingsAdapter's sub-texts (private in
// Media3 1.4.1): the line shown under each settings row (index 0 speed, 1 audio track).
package unnamed;

public final class TrackNames {
    public final String[] names;

    public TrackNames(String[] names) {
        this.names = names;
    }
}
