// Stands in for the sample stream OffsetStream (a copy of Media3's
// TimeOffsetMediaPeriod.TimeOffsetSampleStream) wraps and is: a Media3 SampleStream with one more
// int-valued query, b() (Media3 1.4.1's SampleStream has no such method).
package unnamed;

import androidx.media3.exoplayer.source.SampleStream;

public interface ForwardingSampleStream extends SampleStream {
    int b();
}
