// Stands in for androidx.activity.OnBackPressedCallback's internals (activity 1.12, built on
// navigation events; not on the class path): the handlers that carry the callback to its
// dispatchers and what to close when it is removed. Only what BackCallbackHelper touches is here.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackCallback {
    public final List<BackHandler> handlers = new CopyOnWriteArrayList<>();
    public final List<AutoCloseable> closeables = new CopyOnWriteArrayList<>();
}
