// Stands in for androidx.media3.extractor.ogg.StreamReader (package-private in Media3 1.4.1): the
// state of reading one Ogg bitstream, which SniffingExtractor (a copy of Media3's OggExtractor, with
// StreamReader.read inlined) drives through its fields, and the codec hooks its readers implement.
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

public abstract class StreamReader {
    /** What the header packets tell: the track's format and, for some codecs, a seeker. */
    public static final class SetupData {
        public Format format;
        public OggSeeker oggSeeker;
    }

    public final OggPacket oggPacket = new OggPacket();
    public TrackOutput trackOutput;
    public ExtractorOutput extractorOutput;
    public OggSeeker oggSeeker;
    public long payloadStartPosition;
    public long currentGranule;
    public SetupData setupData = new SetupData();
    public long lengthOfReadPacket;
    public boolean seekMapSet;
    public boolean formatSet;
    public int sampleRate;
    public long targetGranule;
    /** 0 reads header packets, 1 skips them, 2 reads payload packets, 3 is the end of input. */
    public int state;

    /** With headerData the headers are read again; otherwise they are skipped. */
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

    public long convertGranuleToTime(long granule) {
        return (granule * C.MICROS_PER_SECOND) / sampleRate;
    }

    public long convertTimeToGranule(long timeUs) {
        return (sampleRate * timeUs) / C.MICROS_PER_SECOND;
    }

    /**
     * Prepares a payload packet for the decoder and returns its sample count, or -1 when the packet
     * is not audio.
     */
    protected abstract long preparePayload(ParsableByteArray packet);

    /**
     * Reads one header packet at position into setupData; false once the packet is not a header
     * (setupData.format is then set).
     */
    protected abstract boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData)
            throws IOException;

    /** Called when a seek ended at currentGranule. */
    protected void onSeekEnd(long currentGranule) {
        this.currentGranule = currentGranule;
    }
}
