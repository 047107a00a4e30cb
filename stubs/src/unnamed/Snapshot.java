// Stands in for the snapshot MinTracker reads: the version it was taken at.
package unnamed;

public interface Snapshot {
    Version version();
}
