// Stands in for the R8-named track entry of Media3's MP4 muxer that MiscUtils.chooseContainerMimeType
// reads: a is the track, whose g is the track's Format.
package unnamed;

import androidx.media3.common.Format;

public final class ga3 {
    /** A muxed track, as far as its format. */
    public static final class Track {
        public final Format g;

        public Track(Format g) {
            this.g = g;
        }
    }

    public final Track a;

    public ga3(Track a) {
        this.a = a;
    }
}
