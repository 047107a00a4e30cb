// Stands in for androidx.media3.extractor.ogg.OggPacket (package-private in Media3 1.4.1): reads
// whole Ogg packets, which may span pages, into packetArray. Its fields are public here because
// SniffingExtractor (a copy of OggExtractor) reads and resets them directly.
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorUtil;

import java.io.IOException;
import java.util.Arrays;

public final class OggPacket {
  public final OggPageHeader pageHeader = new OggPageHeader();
  public final ParsableByteArray packetArray =
      new ParsableByteArray(new byte[OggPageHeader.MAX_PAGE_PAYLOAD], 0);

  /** The segment of the current page the next packet starts at, or -1 to read a new page. */
  public int currentSegmentIndex = -1;

  public int segmentCount;
  public boolean populated;

  /** Resets this reader. */
  public void reset() {
    pageHeader.reset();
    packetArray.reset(0);
    currentSegmentIndex = -1;
    populated = false;
  }

  /**
   * Reads the next packet into packetArray, reading pages as needed. Returns false at the end of
   * input.
   */
  public boolean populate(ExtractorInput input) throws IOException {
    Assertions.checkState(input != null);

    if (populated) {
      populated = false;
      packetArray.reset(0);
    }

    while (!populated) {
      if (currentSegmentIndex < 0) {
        // We're at the start of a page.
        if (!pageHeader.skipToNextPage(input) || !pageHeader.populate(input, /* quiet= */ true)) {
          return false;
        }
        int segmentIndex = 0;
        int bytesToSkip = pageHeader.headerSize;
        if ((pageHeader.type & 0x01) == 0x01 && packetArray.limit() == 0) {
          // After a seek, the first packet may be the end of a packet from an earlier page.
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
        // A lacing value below 255 ends the packet.
        populated = pageHeader.laces[segmentIndex - 1] != 255;
      }
      // Move to the next page when every segment of this one is read.
      currentSegmentIndex =
          segmentIndex == pageHeader.pageSegmentCount ? -1 : segmentIndex;
    }
    return true;
  }

  public OggPageHeader getPageHeader() {
    return pageHeader;
  }

  public ParsableByteArray getPayload() {
    return packetArray;
  }

  /** Shrinks the packet buffer back to MAX_PAGE_PAYLOAD bytes, or the limit if larger. */
  public void trimPayload() {
    if (packetArray.getData().length == OggPageHeader.MAX_PAGE_PAYLOAD) {
      return;
    }
    packetArray.reset(
        Arrays.copyOf(
            packetArray.getData(), Math.max(OggPageHeader.MAX_PAGE_PAYLOAD, packetArray.limit())),
        /* limit= */ packetArray.limit());
  }

  /**
   * Sums the lacing values from startSegmentIndex up to the first one below 255 (or the last
   * segment of the page), and sets segmentCount to the number of segments summed.
   */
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
