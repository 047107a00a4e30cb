// Stands in for androidx.media3.extractor.ogg.DefaultOggSeeker (package-private in Media3 1.4.1): the
// seeker of an Ogg stream of known length. It first reads the last page for the stream's total
// granule count, then seeks by bisecting on page granules and skips pages up to the target.
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorUtil;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import java.io.EOFException;
import java.io.IOException;

public final class DefaultOggSeeker implements OggSeeker {
    private static final int MATCH_RANGE = 72_000;
    private static final int MATCH_BYTE_RANGE = 100_000;
    private static final int DEFAULT_OFFSET = 30_000;

    private static final int STATE_SEEK_TO_END = 0;
    private static final int STATE_READ_LAST_PAGE = 1;
    private static final int STATE_SEEK = 2;
    private static final int STATE_SKIP = 3;
    private static final int STATE_IDLE = 4;

    private final OggPageHeader pageHeader = new OggPageHeader();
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
     * A first payload page that spans the whole payload, or is flagged last, already gives the total
     * granule count; otherwise the last page is read first.
     */
    public DefaultOggSeeker(StreamReader streamReader, long payloadStartPosition, long payloadEndPosition,
            long firstPayloadPageSize, long firstPayloadPageGranulePosition, boolean firstPayloadPageIsLastPage) {
        Assertions.checkArgument(payloadStartPosition >= 0 && payloadEndPosition > payloadStartPosition);
        this.streamReader = streamReader;
        this.payloadStartPosition = payloadStartPosition;
        this.payloadEndPosition = payloadEndPosition;
        if (firstPayloadPageSize == payloadEndPosition - payloadStartPosition || firstPayloadPageIsLastPage) {
            totalGranules = firstPayloadPageGranulePosition;
            state = STATE_IDLE;
        } else {
            state = STATE_SEEK_TO_END;
        }
    }

    @Override
    public long read(ExtractorInput input) throws IOException {
        switch (state) {
            case STATE_IDLE:
                return -1;
            case STATE_SEEK_TO_END: {
                positionBeforeSeekToEnd = input.getPosition();
                state = STATE_READ_LAST_PAGE;
                // The last page starts at most one maximal page before the end.
                long lastPageSearchPosition = payloadEndPosition - OggPageHeader.MAX_PAGE_SIZE;
                if (lastPageSearchPosition > positionBeforeSeekToEnd) {
                    return lastPageSearchPosition;
                }
                totalGranules = readGranuleOfLastPage(input);
                state = STATE_IDLE;
                return positionBeforeSeekToEnd;
            }
            case STATE_READ_LAST_PAGE:
                totalGranules = readGranuleOfLastPage(input);
                state = STATE_IDLE;
                return positionBeforeSeekToEnd;
            case STATE_SEEK: {
                long position = getNextSeekPosition(input);
                if (position != C.INDEX_UNSET) {
                    return position;
                }
                state = STATE_SKIP;
                skipToPageOfTargetGranule(input);
                state = STATE_IDLE;
                return -(startGranule + 2);
            }
            case STATE_SKIP:
                skipToPageOfTargetGranule(input);
                state = STATE_IDLE;
                return -(startGranule + 2);
            default:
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
     * Narrows [start, end) around the target granule and returns the next position to look at, or
     * C.INDEX_UNSET once the page at hand is close enough.
     */
    private long getNextSeekPosition(ExtractorInput input) throws IOException {
        if (start == end) {
            return C.INDEX_UNSET;
        }
        long currentPosition = input.getPosition();
        if (!pageHeader.skipToNextPage(input, end)) {
            if (start == currentPosition) {
                throw new IOException("No ogg page can be found.");
            }
            return start;
        }
        pageHeader.populate(input, false);
        input.resetPeekPosition();

        long granuleDistance = targetGranule - pageHeader.granulePosition;
        int pageSize = pageHeader.headerSize + pageHeader.bodySize;
        if (0 <= granuleDistance && granuleDistance < MATCH_RANGE) {
            return C.INDEX_UNSET;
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
        long offset = pageSize * (granuleDistance <= 0 ? 2L : 1L);
        long nextPosition = input.getPosition() - offset
                + (granuleDistance * (end - start) / (endGranule - startGranule));
        return Util.constrainValue(nextPosition, start, end - 1);
    }

    /** Skips whole pages until the next page's granule passes the target. */
    private void skipToPageOfTargetGranule(ExtractorInput input) throws IOException {
        while (true) {
            // Without a further page the input is at its end, and populate throws.
            pageHeader.skipToNextPage(input);
            pageHeader.populate(input, false);
            if (pageHeader.granulePosition > targetGranule) {
                break;
            }
            input.skipFully(pageHeader.headerSize + pageHeader.bodySize);
            start = input.getPosition();
            startGranule = pageHeader.granulePosition;
        }
        input.resetPeekPosition();
    }

    /** The granule of the last whole page; a partial page at the end is ignored. */
    private long readGranuleOfLastPage(ExtractorInput input) throws IOException {
        pageHeader.reset();
        if (!pageHeader.skipToNextPage(input)) {
            throw new EOFException();
        }
        pageHeader.populate(input, false);
        input.skipFully(pageHeader.headerSize + pageHeader.bodySize);
        long granulePosition = pageHeader.granulePosition;
        while ((pageHeader.type & 0x04) != 0x04
                && pageHeader.skipToNextPage(input)
                && input.getPosition() < payloadEndPosition) {
            boolean populated = pageHeader.populate(input, true);
            if (!populated || !ExtractorUtil.skipFullyQuietly(input, pageHeader.headerSize + pageHeader.bodySize)) {
                return granulePosition;
            }
            granulePosition = pageHeader.granulePosition;
        }
        return granulePosition;
    }

    /** Estimates a seek position from the time's share of the total granules. */
    private final class OggSeekMap implements SeekMap {
        @Override
        public boolean isSeekable() {
            return true;
        }

        @Override
        public SeekPoints getSeekPoints(long timeUs) {
            long granule = streamReader.convertTimeToGranule(timeUs);
            long estimatedPosition = payloadStartPosition
                    + (granule * (payloadEndPosition - payloadStartPosition) / totalGranules)
                    - DEFAULT_OFFSET;
            estimatedPosition = Util.constrainValue(estimatedPosition, payloadStartPosition, payloadEndPosition - 1);
            return new SeekPoints(new SeekPoint(timeUs, estimatedPosition));
        }

        @Override
        public long getDurationUs() {
            return streamReader.convertGranuleToTime(totalGranules);
        }
    }
}
