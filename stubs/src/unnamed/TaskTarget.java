// Stands in for the target, not identified, that DeferredTask runs on: update(false) for mode 0,
// refresh() for every other mode.
package unnamed;

public interface TaskTarget {
    void update(boolean force);

    void refresh();
}
