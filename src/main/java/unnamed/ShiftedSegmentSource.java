package unnamed;

import androidx.media3.extractor.ForwardingSeekMap;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

/**
 * Note: wraps the underlying {@link SeekMap} such that both points of each returned
 * {@link SeekMap.SeekPoints} have their positions shifted by the offset's {@code startOffset}.
 */
public final class ShiftedSegmentSource extends ForwardingSeekMap {

    public final StartOffsetExtractorOutput offset;
    public final SeekMap source;

    public ShiftedSegmentSource(StartOffsetExtractorOutput offset, SeekMap sourceToShift, SeekMap sourceToWrap) {
        super(sourceToShift);
        this.offset = offset;
        this.source = sourceToWrap;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long position) {
        // Only the position of both points moves and timeUs passes through, so position=100 with
        // offset.startOffset=5 gives 105.
        SeekMap.SeekPoints seg = source.getSeekPoints(position);
        SeekPoint start = seg.first;
        SeekPoint end = seg.second;
        long delta = offset.startOffset;
        return new SeekMap.SeekPoints(new SeekPoint(start.timeUs, start.position + delta),
                new SeekPoint(end.timeUs, end.position + delta));
    }
}
