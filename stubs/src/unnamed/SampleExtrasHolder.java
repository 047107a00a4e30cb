// Stands in for androidx.media3.exoplayer.source.SampleQueue.SampleExtrasHolder (package-private
// in Media3 1.4.1): size, offset and encryption data of the sample SampleQueue (a copy of
// SampleDataQueue) reads.
package unnamed;

import androidx.media3.extractor.TrackOutput;

public final class SampleExtrasHolder {
  public int size;
  public long offset;
  public TrackOutput.CryptoData cryptoData;
}
