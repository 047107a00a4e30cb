// Stands in for the key MinTracker hands on to the next StateObserver; MinTracker calls no member
// of it.
package unnamed;

public interface Key {
}
