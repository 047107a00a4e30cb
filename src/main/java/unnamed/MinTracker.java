package unnamed;

public final class MinTracker {
    public Version minimum;
    public StateObserver next;

    // Holds the lower of the two versions while the observer runs, then restores the earlier one.
    public final void track(Key key, Snapshot snapshot) {
        Version newVersion = snapshot.version();
        Version version = this.minimum;
        this.minimum = newVersion.compareTo(version) < 0 ? newVersion : this.minimum;
        this.next.track(key, snapshot);
        this.minimum = version;
    }
}
