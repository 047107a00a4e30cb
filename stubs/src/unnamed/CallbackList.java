// Stands in for the internal list of a back dispatcher (androidx.activity 1.12, on navigation
// events; see BackCallbackHelper and BackEventDispatcher): its inputs and its handlers, in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CallbackList {
    public final List<Object> items = new ArrayList<>();

    public void insert(Object item, int index) {
        items.add(Math.min(index, items.size()), item);
    }

    public static void register(CallbackList callbacks, BackHandler handler) {
        callbacks.items.add(handler);
    }
}
