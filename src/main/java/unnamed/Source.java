package unnamed;

import java.io.Closeable;

/**
 * Closeable input that reads into a Buffer2 and exposes a Timeout.
 */
public interface Source extends Closeable {
    Timeout getTimeout();

    long read(Buffer2 buffer2, long j);
}
