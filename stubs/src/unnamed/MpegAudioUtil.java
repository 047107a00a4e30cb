// Stands in for the private lookup tables of androidx.media3.extractor.MpegAudioUtil (Media3
// 1.4.1), which Mp3FrameHeader (a copy of MpegAudioUtil.Header) reads. Values as in Media3.
package unnamed;

/**
 * Holds only Media3's lookup tables, without its Header class or its static frame-size and
 * sample-count methods, and makes each table public.
 */
public final class MpegAudioUtil {

  public static final String[] MIME_TYPE_BY_LAYER =
      new String[] {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};

  public static final int[] SAMPLING_RATE_V1 = {44100, 48000, 32000};

  public static final int[] BITRATE_V1_L1 = {
    32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000,
    416000, 448000
  };

  public static final int[] BITRATE_V2_L1 = {
    32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000,
    224000, 256000
  };

  public static final int[] BITRATE_V1_L2 = {
    32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000,
    320000, 384000
  };

  public static final int[] BITRATE_V1_L3 = {
    32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000,
    256000, 320000
  };

  public static final int[] BITRATE_V2 = {
    8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000,
    160000
  };

  private MpegAudioUtil() {}
}
