// Stands in for androidx.media3.container.ObuParser (Media3 1.5+; not in the Media3 1.4.1 on the
// class path). Only the nested Obu, which SequenceHeader reads, is kept.
package unnamed;

import java.nio.ByteBuffer;

public final class ObuParser {

  /** One AV1 open bitstream unit: its type and its payload bytes. */
  public static final class Obu {
    public final int type;
    public final ByteBuffer payload;

    public Obu(int type, ByteBuffer payload) {
      this.type = type;
      this.payload = payload;
    }
  }

  private ObuParser() {}
}
