// Stands in for androidx.core.provider.FontRequestWorker's LOCK and PENDING_REPLIES (private):
// the replies waiting on each font request, by request id, and the lock that guards them.
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class PendingRequests {
    public static final Object lock = new Object();
    public static final SimpleArrayMap<String, ArrayList> requests = new SimpleArrayMap<>();

    private PendingRequests() {}
}
