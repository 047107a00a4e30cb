// Stands in for androidx.media3.extractor.ogg.StreamReader (package-private in Media3 1.4.1): the
// base of the Ogg stream readers (FlacReader, VorbisReader, OpusReader). Its state is public here
// because SniffingExtractor (a copy of OggExtractor) drives it directly, with init, seek and read
// inlined; only the members used by that copy and the readers are kept.
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

public abstract class StreamReader {

  /** What the header reading of a reader produces. */
  public static class SetupData {
    public Format format;
    public OggSeeker oggSeeker;
  }

  public final OggPacket oggPacket = new OggPacket();

  public TrackOutput trackOutput;
  public ExtractorOutput extractorOutput;
  public OggSeeker oggSeeker;
  public long targetGranule;
  public long payloadStartPosition;
  public long currentGranule;
  /** 0 reading headers, 1 skipping headers, 2 reading payload, 3 end of input. */
  public int state;
  public int sampleRate;
  public SetupData setupData = new SetupData();
  public long lengthOfReadPacket;
  public boolean seekMapSet;
  public boolean formatSet;

  /**
   * Resets the reader. With headerData set, the headers are read again; otherwise they are
   * skipped.
   */
  protected void reset(boolean headerData) {
    if (headerData) {
      setupData = new SetupData();
      payloadStartPosition = 0;
      state = 0;
    } else {
      state = 1;
    }
    targetGranule = -1;
    currentGranule = 0;
  }

  /** Converts a granule (a sample count) to microseconds. */
  protected long convertGranuleToTime(long granule) {
    return (granule * 1000000) / sampleRate;
  }

  /** Converts microseconds to a granule (a sample count). */
  protected long convertTimeToGranule(long timeUs) {
    return (sampleRate * timeUs) / 1000000;
  }

  /**
   * Prepares the packet for output and returns the number of samples it holds, or -1 to skip it.
   */
  protected abstract long preparePayload(ParsableByteArray packet);

  /**
   * Reads one header packet into setupData. Returns true while more header packets are expected.
   */
  protected abstract boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData)
      throws IOException;

  /** Called when a seek ends at currentGranule. */
  protected void onSeekEnd(long currentGranule) {
    this.currentGranule = currentGranule;
  }
}
