// Stands in for androidx.media3.extractor.ogg.OggPageHeader (package-private in Media3 1.4.1): the
// header of one Ogg page (RFC 3533), read from an ExtractorInput by peeking. SniffingExtractor (a copy
// of Media3's OggExtractor) and the Ogg stand-ins beside it use it.
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorUtil;

import java.io.IOException;

public final class OggPageHeader {
    public static final int EMPTY_PAGE_HEADER_SIZE = 27;
    public static final int MAX_SEGMENT_COUNT = 255;
    public static final int MAX_PAGE_PAYLOAD = 255 * 255;
    public static final int MAX_PAGE_SIZE = EMPTY_PAGE_HEADER_SIZE + MAX_SEGMENT_COUNT + MAX_PAGE_PAYLOAD;

    /** "OggS", read as a big-endian unsigned int. */
    private static final int CAPTURE_PATTERN = 0x4f676753;
    private static final int CAPTURE_PATTERN_SIZE = 4;

    public int revision;
    public int type;
    /** Codec-specific position at the end of the page (samples for audio). */
    public long granulePosition;
    public long streamSerialNumber;
    public long pageSequenceNumber;
    public long pageChecksum;
    public int pageSegmentCount;
    public int headerSize;
    public int bodySize;
    /** The segment table: the size of each segment of the page body. */
    public final int[] laces = new int[MAX_SEGMENT_COUNT];

    private final ParsableByteArray scratch = new ParsableByteArray(MAX_SEGMENT_COUNT);

    public void reset() {
        revision = 0;
        type = 0;
        granulePosition = 0;
        streamSerialNumber = 0;
        pageSequenceNumber = 0;
        pageChecksum = 0;
        pageSegmentCount = 0;
        headerSize = 0;
        bodySize = 0;
    }

    /** Advances the input to the next capture pattern, or to the end of the input. */
    public boolean skipToNextPage(ExtractorInput input) throws IOException {
        return skipToNextPage(input, C.LENGTH_UNSET);
    }

    /**
     * Advances the input to the next capture pattern before limit (or anywhere when limit is
     * C.LENGTH_UNSET). Without one, the input ends at limit or at its end and false is returned.
     */
    public boolean skipToNextPage(ExtractorInput input, long limit) throws IOException {
        Assertions.checkArgument(input.getPosition() == input.getPeekPosition());
        scratch.reset(CAPTURE_PATTERN_SIZE);
        while ((limit == C.LENGTH_UNSET || input.getPosition() + CAPTURE_PATTERN_SIZE < limit)
                && ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, CAPTURE_PATTERN_SIZE, true)) {
            scratch.setPosition(0);
            if (scratch.readUnsignedInt() == CAPTURE_PATTERN) {
                input.resetPeekPosition();
                return true;
            }
            input.skipFully(1);
        }
        while ((limit == C.LENGTH_UNSET || input.getPosition() < limit)
                && input.skip(1) != C.RESULT_END_OF_INPUT) {
            // Moves on byte by byte to limit or to the end of the input.
        }
        return false;
    }

    /**
     * Peeks the page header at the input's position. With quiet set, a short input or an unknown
     * revision gives false; otherwise the revision throws.
     */
    public boolean populate(ExtractorInput input, boolean quiet) throws IOException {
        reset();
        scratch.reset(EMPTY_PAGE_HEADER_SIZE);
        if (!ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, EMPTY_PAGE_HEADER_SIZE, quiet)
                || scratch.readUnsignedInt() != CAPTURE_PATTERN) {
            return false;
        }
        revision = scratch.readUnsignedByte();
        if (revision != 0) {
            if (quiet) {
                return false;
            }
            throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
        }
        type = scratch.readUnsignedByte();
        granulePosition = scratch.readLittleEndianLong();
        streamSerialNumber = scratch.readLittleEndianUnsignedInt();
        pageSequenceNumber = scratch.readLittleEndianUnsignedInt();
        pageChecksum = scratch.readLittleEndianUnsignedInt();
        pageSegmentCount = scratch.readUnsignedByte();
        headerSize = EMPTY_PAGE_HEADER_SIZE + pageSegmentCount;
        scratch.reset(pageSegmentCount);
        if (!ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, pageSegmentCount, quiet)) {
            return false;
        }
        for (int i = 0; i < pageSegmentCount; i++) {
            laces[i] = scratch.readUnsignedByte();
            bodySize += laces[i];
        }
        return true;
    }
}
