// Stands in for the lambda that a back dispatcher (BackEventDispatcher) keeps as its fallback, over
// the BackCallbackHelper it was built for. Only its construction is used.
package unnamed;

public final class TaggedAction {
    public final Object target;
    public final byte kind;

    public TaggedAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }
}
