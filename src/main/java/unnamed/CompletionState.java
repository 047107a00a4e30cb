package unnamed;

/** Where a course module stands for the student: finished, open to start, or not yet open. */
public enum CompletionState {
    DONE,
    AVAILABLE,
    NONE,
}
