// Stands in for androidx.media3.ui.PlayerControlView.TrackInformation (private in Media3 1.4.1):
// one track of a sub-menu row: its index in its group, the group's track type and its name.
package unnamed;

public final class SelectionInfo {
    /** The track's index in its group. */
    public final int ids;
    public final Group info;
    /** The track's name as the row shows it. */
    public final String text;

    public SelectionInfo(int ids, Group info, String text) {
        this.ids = ids;
        this.info = info;
        this.text = text;
    }

    /** The group the track belongs to. */
    public static final class Group {
        public final Settings settings;

        public Group(Settings settings) {
            this.settings = settings;
        }
    }

    /** The group's track type (one of C.TRACK_TYPE_*). */
    public static final class Settings {
        public final int enabled;

        public Settings(int enabled) {
            this.enabled = enabled;
        }
    }
}
