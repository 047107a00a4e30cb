// Stands in for the track entry of Media3's MP4 muxer (a module not served) that
// MiscUtils.chooseContainerMimeType reads: a is the track, whose g is the track's Format.
package unnamed;

import androidx.media3.common.Format;

public final class MuxerTrackEntry {
    /** A muxed track, as far as its format. */
    public static final class Track {
        public final Format g;

        public Track(Format g) {
            this.g = g;
        }
    }

    public final Track a;

    public MuxerTrackEntry(Track a) {
        this.a = a;
    }
}
