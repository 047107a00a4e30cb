/*
 * Immutable HLS media-playlist snapshot: the constructor stores scalar arguments, copies the
 * segment, part and header collections into Guava immutable collections, then derives
 * totalDurationUs from the last part or segment and clamps startOffsetUs against it.
 * totalDurationUs must be computed before startOffsetUs because the clamp reads it. copy hands
 * back this same object.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;

import java.util.List;
import java.util.Map;

/**
 * Snapshot built once. The lists go through ImmutableList.copyOf and the map through ImmutableMap.copyOf
 * before being stored.
 */
public final class MediaSink extends HlsPlaylist
{

    public final long startTimeUs;
    public final long durationUs;
    public final long totalDurationUs;
    public final long startOffsetUs;
    public final boolean hasOffset;
    public final int version;
    public final int discontinuitySequence;
    public final long mediaSequence;
    public final long extraTimeUs;
    public final boolean hasIndependentSegments;
    public final boolean hasEndTag;
    public final DrmInitData drmInitData;

    public final boolean isFinished;
    public final boolean hasStarted;
    public final ImmutableList segments;
    public final ImmutableList trailingParts;
    public final ImmutableMap headers;
    public final ImmutableList renditions;
    public final byte type;
    public final HlsMediaPlaylist.ServerControl preloadHints;
    public final HlsMediaPlaylist.Segment serverControl;

    public MediaSink(
            final int type,
            final String baseUri,
            final List tags,
            final long startOffsetUs,
            final boolean progressiveDownload,
            final long startTimeUs,
            final boolean hasDiscontinuitySequence,
            final int discontinuitySequence,
            final long mediaSequence,
            final int version,
            final long targetDurationUs,
            final long partTargetDurationUs,
            final boolean hasIndependentSegments,
            final boolean isFinished,
            final boolean hasStarted,
            final DrmInitData drmInitData,
            final List segments,
            final List trailingParts,
            final HlsMediaPlaylist.ServerControl preloadHints,
            final Map renditions,
            final List headers,
            final HlsMediaPlaylist.Segment serverControl) {
        // The superclass receives hasIndependentSegments, while this class's own
        // hasIndependentSegments field is filled from progressiveDownload.
        super(baseUri, tags, hasIndependentSegments);
        // Narrowing to byte keeps only the low 8 bits, so 300 is stored as 44.
        this.type = (byte) type;
        this.startTimeUs = startTimeUs;
        // Fields are filled positionally rather than by matching names: hasStarted takes
        // hasDiscontinuitySequence, hasEndTag takes hasStarted, durationUs takes targetDurationUs
        // and extraTimeUs takes partTargetDurationUs.
        this.hasStarted = hasDiscontinuitySequence;
        this.isFinished = isFinished;
        this.discontinuitySequence = discontinuitySequence;
        this.mediaSequence = mediaSequence;
        this.version = version;
        this.durationUs = targetDurationUs;
        this.extraTimeUs = partTargetDurationUs;
        this.hasIndependentSegments = progressiveDownload;
        this.hasEndTag = hasStarted;
        this.drmInitData = drmInitData;
        // ImmutableList.copyOf throws NullPointerException for a null list or a null element, so
        // callers must not pass either.
        this.segments = ImmutableList.copyOf(segments);
        this.trailingParts = ImmutableList.copyOf(trailingParts);
        // The headers field holds a map copy of the renditions argument, and the renditions field
        // a list copy of the headers argument; ImmutableMap.copyOf also rejects null keys and
        // values.
        this.headers = ImmutableMap.copyOf(renditions);
        this.renditions = ImmutableList.copyOf(headers);
        // The last trailing part wins over the last segment, and an empty playlist gives 0.
        // Example: relativeStartTimeUs 10,000,000 plus durationUs 4,000,000 gives 14,000,000.
        if (!trailingParts.isEmpty()) {
            // The last element of trailingParts must be a Part, and that of segments a Segment;
            // another type throws ClassCastException.
            final HlsMediaPlaylist.SegmentBase lastPart =
                    (HlsMediaPlaylist.Part) Iterables.getLast(trailingParts);
            this.totalDurationUs = lastPart.relativeStartTimeUs + lastPart.durationUs;
        } else if (!segments.isEmpty()) {
            final HlsMediaPlaylist.SegmentBase lastSegment =
                    (HlsMediaPlaylist.Segment) Iterables.getLast(segments);
            this.totalDurationUs = lastSegment.relativeStartTimeUs + lastSegment.durationUs;
        } else {
            this.totalDurationUs = 0L;
        }
        // C.TIME_UNSET passes through unchanged. A non-negative offset is capped at the total. A
        // negative offset counts back from the end, floored at 0: with a total of 30,000,000,
        // -5,000,000 gives 25,000,000 and -40,000,000 gives 0.
        this.startOffsetUs = (startOffsetUs == C.TIME_UNSET)
                ? C.TIME_UNSET : ((startOffsetUs >= 0L)
                ? Math.min(this.totalDurationUs, startOffsetUs)
                : Math.max(0L, this.totalDurationUs + startOffsetUs));
        // hasOffset tests the raw argument, not the clamped field: C.TIME_UNSET is negative, so it
        // gives false, and so does -5,000,000 even though startOffsetUs then holds 25,000,000.
        this.hasOffset = (startOffsetUs >= 0L);
        this.preloadHints = preloadHints;
        this.serverControl = serverControl;
    }

    /**
     * Ignores the given list and returns this instance unchanged.
     */
    @Override
    public final HlsPlaylist copy(final List other) {
        return this;
    }
}
