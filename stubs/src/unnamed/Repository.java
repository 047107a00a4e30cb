// Stands in for the private parts of Glide's com.bumptech.glide.disklrucache.DiskLruCache (4.16)
// that its cleanup callable (the copy in CallableTask case 0) uses: the journal writer (cache, null
// once the cache is closed), trimToSize (flush), journalRebuildRequired (needsSync), rebuildJournal
// (sync) and redundantOpCount (retryCount). Only those members are here.
package unnamed;

import java.io.IOException;
import java.io.Writer;

public abstract class Repository {
    /** The journal writer; null once the cache is closed. */
    public Writer cache;

    /** Operations in the journal that a rebuild would drop. */
    public int retryCount;

    /** Evicts entries until the cache fits its maximum size. */
    public abstract void flush() throws IOException;

    /** Whether the journal has grown enough redundant operations to be rebuilt. */
    public abstract boolean needsSync();

    /** Rewrites the journal with the live entries only. */
    public abstract void sync() throws IOException;
}
