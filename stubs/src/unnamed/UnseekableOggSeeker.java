// Stands in for androidx.media3.extractor.ogg.StreamReader.UnseekableOggSeeker (package-private in
// Media3 1.4.1): the seeker of an Ogg stream whose length is unknown.
package unnamed;

import androidx.media3.common.C;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;

public final class UnseekableOggSeeker implements OggSeeker {
    @Override
    public long read(ExtractorInput input) {
        return -1;
    }

    @Override
    public SeekMap createSeekMap() {
        return new SeekMap.Unseekable(C.TIME_UNSET);
    }

    @Override
    public void startSeek(long targetGranule) {
    }
}
