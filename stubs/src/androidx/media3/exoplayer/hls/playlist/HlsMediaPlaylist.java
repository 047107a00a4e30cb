// Stands in for the nested classes of androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
// (media3-exoplayer-hls is not on the class path; same package and name, only the members used
// here): SegmentBase, Segment, Part and ServerControl, read by MediaSink, which is itself a copy of
// HlsMediaPlaylist. The playlist's own members are not repeated here.
package androidx.media3.exoplayer.hls.playlist;

public final class HlsMediaPlaylist {
  private HlsMediaPlaylist() {}

  /** The base of a Segment or a Part: its start time relative to the playlist and duration. */
  public static class SegmentBase {
    /** The start time of the segment in microseconds, relative to the start of the playlist. */
    public final long relativeStartTimeUs;

    /** The duration of the segment in microseconds. */
    public final long durationUs;

    SegmentBase(long relativeStartTimeUs, long durationUs) {
      this.relativeStartTimeUs = relativeStartTimeUs;
      this.durationUs = durationUs;
    }
  }

  /** A media segment. */
  public static final class Segment extends SegmentBase {
    public Segment(long relativeStartTimeUs, long durationUs) {
      super(relativeStartTimeUs, durationUs);
    }
  }

  /** A media part, a piece of a segment in low-latency HLS. */
  public static final class Part extends SegmentBase {
    public Part(long relativeStartTimeUs, long durationUs) {
      super(relativeStartTimeUs, durationUs);
    }
  }

  /** The attributes of the #EXT-X-SERVER-CONTROL header. No member of it is read here. */
  public static final class ServerControl {}
}
