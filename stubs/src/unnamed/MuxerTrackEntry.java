// Stands in for the track entry of Media3's MP4 muxer (a module not served) that
// MiscUtils.chooseContainerMimeType reads: its track, and that track's format.
package unnamed;

import androidx.media3.common.Format;

public final class MuxerTrackEntry {
    /** A muxed track, as far as its format. */
    public static final class Track {
        public final Format format;

        public Track(Format format) {
            this.format = format;
        }
    }

    public final Track track;

    public MuxerTrackEntry(Track track) {
        this.track = track;
    }
}
