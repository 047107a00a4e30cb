// Stands in for androidx.media3.extractor.avi.AviChunk (package-private in Media3 1.4.1).
package unnamed;

/** A chunk of an AVI file, identified by its FourCC type code. */
public interface AviChunk {
  int getType();
}
