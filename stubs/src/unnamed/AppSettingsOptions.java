// Stands in for androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences as
// AppSettings (a copy of TrackSelectionParameters) holds it: its defaults, all equal.
package unnamed;

public final class AppSettingsOptions {
    public static final AppSettingsOptions DEFAULT = new AppSettingsOptions();

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AppSettingsOptions;
    }

    @Override
    public int hashCode() {
        return 29791;
    }
}
