// Stands in for androidx.media3.extractor.ogg.DefaultOggSeeker (package-private in Media3 1.4.1):
// seeks in an Ogg stream of known length by bisecting on page granule positions. Used by
// SniffingExtractor (a copy of OggExtractor).
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorUtil;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;

public final class DefaultOggSeeker implements OggSeeker {

  private static final int MATCH_RANGE = 72000;
  private static final int MATCH_BYTE_RANGE = 100000;
  private static final int DEFAULT_OFFSET = 30000;

  private static final int STATE_SEEK_TO_END = 0;
  private static final int STATE_READ_LAST_PAGE = 1;
  private static final int STATE_SEEK = 2;
  private static final int STATE_SKIP = 3;
  private static final int STATE_IDLE = 4;

  private final OggPageHeader pageHeader;
  private final long payloadStartPosition;
  private final long payloadEndPosition;
  private final StreamReader streamReader;

  private int state;
  private long totalGranules;
  private long positionBeforeSeekToEnd;
  private long targetGranule;

  private long start;
  private long end;
  private long startGranule;
  private long endGranule;

  /**
   * Creates a seeker for the payload between the two positions. When the first payload page is
   * also the last, its granule position is the total and no seek to the end is needed.
   */
  public DefaultOggSeeker(
      StreamReader streamReader,
      long payloadStartPosition,
      long payloadEndPosition,
      long firstPayloadPageSize,
      long firstPayloadPageGranulePosition,
      boolean firstPayloadPageIsLastPage) {
    Assertions.checkArgument(
        payloadStartPosition >= 0 && payloadEndPosition > payloadStartPosition);
    this.streamReader = streamReader;
    this.payloadStartPosition = payloadStartPosition;
    this.payloadEndPosition = payloadEndPosition;
    if (firstPayloadPageSize == payloadEndPosition - payloadStartPosition
        || firstPayloadPageIsLastPage) {
      totalGranules = firstPayloadPageGranulePosition;
      state = STATE_IDLE;
    } else {
      state = STATE_SEEK_TO_END;
    }
    pageHeader = new OggPageHeader();
  }

  @Override
  public long read(ExtractorInput input) throws IOException {
    switch (state) {
      case STATE_IDLE:
        return -1;
      case STATE_SEEK_TO_END:
        positionBeforeSeekToEnd = input.getPosition();
        state = STATE_READ_LAST_PAGE;
        // Seek to the end just before the last page of stream to get the duration.
        long lastPageSearchPosition = payloadEndPosition - OggPageHeader.MAX_PAGE_SIZE;
        if (lastPageSearchPosition > positionBeforeSeekToEnd) {
          return lastPageSearchPosition;
        }
        // Fall through.
      case STATE_READ_LAST_PAGE:
        totalGranules = readGranuleOfLastPage(input);
        state = STATE_IDLE;
        return positionBeforeSeekToEnd;
      case STATE_SEEK:
        long position = getNextSeekPosition(input);
        if (position != -1) {
          return position;
        }
        state = STATE_SKIP;
        // Fall through.
      case STATE_SKIP:
        skipToPageOfTargetGranule(input);
        state = STATE_IDLE;
        return -(startGranule + 2);
      default:
        // Never happens.
        throw new IllegalStateException();
    }
  }

  @Override
  public SeekMap createSeekMap() {
    return totalGranules != 0 ? new OggSeekMap() : null;
  }

  @Override
  public void startSeek(long targetGranule) {
    this.targetGranule = Util.constrainValue(targetGranule, 0, totalGranules - 1);
    state = STATE_SEEK;
    start = payloadStartPosition;
    end = payloadEndPosition;
    startGranule = 0;
    endGranule = totalGranules;
  }

  /**
   * Returns the next position to read for the bisection, or -1 when the page found is close
   * enough to the target granule.
   */
  private long getNextSeekPosition(ExtractorInput input) throws IOException {
    if (start == end) {
      return -1;
    }

    long currentPosition = input.getPosition();
    if (!pageHeader.skipToNextPage(input, end)) {
      if (start == currentPosition) {
        throw new IOException("No ogg page can be found.");
      }
      return start;
    }

    pageHeader.populate(input, /* quiet= */ false);
    input.resetPeekPosition();

    long granuleDistance = targetGranule - pageHeader.granulePosition;
    int pageSize = pageHeader.headerSize + pageHeader.bodySize;
    if (0 <= granuleDistance && granuleDistance < MATCH_RANGE) {
      return -1;
    }

    if (granuleDistance < 0) {
      end = currentPosition;
      endGranule = pageHeader.granulePosition;
    } else {
      start = input.getPosition() + pageSize;
      startGranule = pageHeader.granulePosition;
    }

    if (end - start < MATCH_BYTE_RANGE) {
      end = start;
      return start;
    }

    long offset = (long) pageSize * (granuleDistance <= 0 ? 2L : 1L);
    long nextPosition =
        input.getPosition()
            - offset
            + (granuleDistance * (end - start) / (endGranule - startGranule));
    return Util.constrainValue(nextPosition, start, end - 1);
  }

  /**
   * Skips pages up to the last one whose granule position is not after the target; the input is
   * left at the start of the page after it.
   */
  private void skipToPageOfTargetGranule(ExtractorInput input) throws IOException {
    while (true) {
      // If this fails to populate a page, the bisection already failed.
      pageHeader.skipToNextPage(input);
      pageHeader.populate(input, /* quiet= */ false);
      if (pageHeader.granulePosition > targetGranule) {
        break;
      }
      input.skipFully(pageHeader.headerSize + pageHeader.bodySize);
      start = input.getPosition();
      startGranule = pageHeader.granulePosition;
    }
    input.resetPeekPosition();
  }

  /** Skips to the last Ogg page in the stream and reads its granule position. */
  long readGranuleOfLastPage(ExtractorInput input) throws IOException {
    pageHeader.reset();
    if (!pageHeader.skipToNextPage(input)) {
      throw new EOFException();
    }
    pageHeader.populate(input, /* quiet= */ false);
    input.skipFully(pageHeader.headerSize + pageHeader.bodySize);
    long granulePosition = pageHeader.granulePosition;
    while ((pageHeader.type & 0x04) != 0x04
        && pageHeader.skipToNextPage(input)
        && input.getPosition() < payloadEndPosition) {
      boolean hasPopulated = pageHeader.populate(input, /* quiet= */ true);
      if (!hasPopulated
          || !ExtractorUtil.skipFullyQuietly(input, pageHeader.headerSize + pageHeader.bodySize)) {
        // The input file contains a partial page at the end, so use the last full page's granule.
        return granulePosition;
      }
      granulePosition = pageHeader.granulePosition;
    }
    return granulePosition;
  }

  /** Maps a time to an estimated byte position, assuming a constant bitrate over the payload. */
  private final class OggSeekMap implements SeekMap {

    @Override
    public boolean isSeekable() {
      return true;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
      long targetGranule = streamReader.convertTimeToGranule(timeUs);
      long estimatedPosition =
          payloadStartPosition
              + BigInteger.valueOf(targetGranule)
                  .multiply(BigInteger.valueOf(payloadEndPosition - payloadStartPosition))
                  .divide(BigInteger.valueOf(totalGranules))
                  .longValue()
              - DEFAULT_OFFSET;
      estimatedPosition =
          Util.constrainValue(estimatedPosition, payloadStartPosition, payloadEndPosition - 1);
      return new SeekPoints(new SeekPoint(timeUs, estimatedPosition));
    }

    @Override
    public long getDurationUs() {
      return streamReader.convertGranuleToTime(totalGranules);
    }
  }
}
