// Stands in for the observer MinTracker forwards each (key, snapshot) pair to.
package unnamed;

public interface StateObserver {
    void track(Key key, Snapshot snapshot);
}
