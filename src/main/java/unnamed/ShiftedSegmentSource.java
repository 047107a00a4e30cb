package unnamed;

/**
 * Note: wraps the underlying {@link us2} such that both points of each returned {@link ts2}
 * have their positions shifted by the offset's {@code j}.
 */
public final class ShiftedSegmentSource extends at0 {

    public final zr offset;
    public final us2 source;

    public ShiftedSegmentSource(zr offset, us2 sourceToShift, us2 sourceToWrap) {
        super(sourceToShift);
        this.offset = offset;
        this.source = sourceToWrap;
    }

    @Override
    public final ts2 f(long position) {
        // Only the b coordinate of both points moves and a passes through, so b=100 with
        // offset.j=5 gives 105.
        ts2 seg = source.f(position);
        ws2 start = seg.a;
        ws2 end = seg.b;
        long delta = offset.j;
        return new ts2(new ws2(start.a, start.b + delta),
                new ws2(end.a, end.b + delta));
    }
}
