package unnamed;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

/**
 * Closeable input that reads into a Buffer and exposes a Timeout.
 */
public interface Source extends Closeable {
    Timeout getTimeout();

    long read(Buffer sink, long byteCount);
}
