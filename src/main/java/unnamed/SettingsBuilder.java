package unnamed;

import androidx.media3.common.TrackSelectionOverride;

import java.util.Iterator;

/**
 * Changes a copy of SettingsImpl for the player controls' track rows: the overrides of a track
 * type are cleared, an override is added, a track type is turned on or off.
 */
public final class SettingsBuilder extends AppSettingsBuilder {
    public SettingsBuilder(SettingsImpl settings) {
        super(0);
        copyFrom(settings);
    }

    /** Drops the overrides of tracks of type trackType (one of C.TRACK_TYPE_*). */
    public void setMode(int trackType) {
        Iterator iterator = overrides.values().iterator();
        while (iterator.hasNext()) {
            if (((TrackSelectionOverride) iterator.next()).getType() == trackType) {
                iterator.remove();
            }
        }
    }

    /** Drops the video overrides (C.TRACK_TYPE_VIDEO). */
    public void clearVideo() {
        setMode(2);
    }

    /** Drops the audio overrides (C.TRACK_TYPE_AUDIO). */
    public void clearAudio() {
        setMode(1);
    }

    /** Drops the text overrides (C.TRACK_TYPE_TEXT). */
    public void clearText() {
        setMode(3);
    }

    /** Turns tracks of type trackType off (disabled true) or on. */
    public void setFlag(int trackType, boolean disabled) {
        if (disabled) {
            disabledTrackTypes.add(Integer.valueOf(trackType));
        } else {
            disabledTrackTypes.remove(Integer.valueOf(trackType));
        }
    }

    /** Puts override in place of any other override of the same track group. */
    public void addField(TrackSelectionOverride override) {
        overrides.put(override.mediaTrackGroup, override);
    }

    public AppSettings build() {
        return new SettingsImpl(this);
    }
}
