// Stands in for androidx.media3.extractor.ogg.OggPacket (package-private in Media3 1.4.1): gathers
// the segments of one Ogg packet, across pages, into packetArray. SniffingExtractor (a copy of Media3's
// OggExtractor) reads and resets its fields directly.
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorUtil;

import java.io.IOException;

public final class OggPacket {
    public final OggPageHeader pageHeader = new OggPageHeader();
    /** The packet read so far; its limit is the packet's size. */
    public final ParsableByteArray packetArray =
            new ParsableByteArray(new byte[OggPageHeader.MAX_PAGE_PAYLOAD], 0);
    /** The next segment of the current page to read, or C.INDEX_UNSET at the start of a page. */
    public int currentSegmentIndex = C.INDEX_UNSET;
    /** Whether packetArray holds a whole packet. */
    public boolean populated;

    private int segmentCount;

    /**
     * Reads the next whole packet into packetArray; false when the input ends first. After a
     * seek, a packet continued from an earlier page is dropped.
     */
    public boolean populate(ExtractorInput input) throws IOException {
        if (populated) {
            populated = false;
            packetArray.reset(0);
        }
        while (!populated) {
            if (currentSegmentIndex < 0) {
                if (!pageHeader.skipToNextPage(input) || !pageHeader.populate(input, true)) {
                    return false;
                }
                int segmentIndex = 0;
                int bytesToSkip = pageHeader.headerSize;
                if ((pageHeader.type & 0x01) == 0x01 && packetArray.limit() == 0) {
                    // The page starts with the rest of a packet begun before the seek point.
                    bytesToSkip += calculatePacketSize(segmentIndex);
                    segmentIndex += segmentCount;
                }
                if (!ExtractorUtil.skipFullyQuietly(input, bytesToSkip)) {
                    return false;
                }
                currentSegmentIndex = segmentIndex;
            }
            int size = calculatePacketSize(currentSegmentIndex);
            int segmentIndex = currentSegmentIndex + segmentCount;
            if (size > 0) {
                packetArray.ensureCapacity(packetArray.limit() + size);
                if (!ExtractorUtil.readFullyQuietly(input, packetArray.getData(), packetArray.limit(), size)) {
                    return false;
                }
                packetArray.setLimit(packetArray.limit() + size);
                // A segment shorter than 255 bytes ends the packet.
                populated = pageHeader.laces[segmentIndex - 1] != 255;
            }
            currentSegmentIndex = segmentIndex == pageHeader.pageSegmentCount ? C.INDEX_UNSET : segmentIndex;
        }
        return true;
    }

    /** Sums the segments of the packet that starts at startSegmentIndex; sets segmentCount. */
    private int calculatePacketSize(int startSegmentIndex) {
        segmentCount = 0;
        int size = 0;
        while (startSegmentIndex + segmentCount < pageHeader.pageSegmentCount) {
            int segmentLength = pageHeader.laces[startSegmentIndex + segmentCount++];
            size += segmentLength;
            if (segmentLength != 255) {
                break;
            }
        }
        return size;
    }
}
