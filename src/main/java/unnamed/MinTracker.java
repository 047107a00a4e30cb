package unnamed;

public final class MinTracker {
    public Version minimum;
    public StateObserver next;

    // Holds the lower of the two versions while the observer runs, then settles on the new one.
    public final void track(Key key, Snapshot snapshot) {
        Version newVersion = snapshot.version();
        Version version = this.minimum;
        this.minimum = newVersion.compareTo(version) < 0 ? newVersion : this.minimum;
        StateObserver stateObserver = this.next;
        stateObserver.track(key, snapshot);
        // This is set even when the new version is higher, so the lowered value lasts only during
        // the nested call.
        this.minimum = newVersion;
    }
}
