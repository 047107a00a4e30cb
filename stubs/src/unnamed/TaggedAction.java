// Stands in for the R8 lambda that a back dispatcher (SessionHolder2) keeps as its fallback: it
// runs the fallback its BackCallbackHelper was built with, when there is one.
package unnamed;

public final class TaggedAction implements Runnable {
    public final BackCallbackHelper target;
    public final byte kind;

    public TaggedAction(BackCallbackHelper target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target.onBackPressed != null) {
            target.onBackPressed.run();
        }
    }
}
