// Stands in for androidx.media3.extractor.ogg.StreamReader.UnseekableOggSeeker (private in Media3
// 1.4.1): the seeker used when the stream length is unknown.
package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;

public final class UnseekableOggSeeker implements OggSeeker {

  @Override
  public long read(ExtractorInput input) {
    return -1;
  }

  @Override
  public void startSeek(long targetGranule) {
    // Do nothing.
  }

  @Override
  public SeekMap createSeekMap() {
    // C.TIME_UNSET: the duration is unknown.
    return new SeekMap.Unseekable(-9223372036854775807L);
  }
}
