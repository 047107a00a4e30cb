/*
 * Wraps a deferred call on a TaskTarget as a Runnable: mode 0 calls update(false), and any other
 * mode calls refresh().
 */
package unnamed;

public final class DeferredTask implements Runnable {
    public final byte mode;
    public final TaskTarget target;

    public DeferredTask(TaskTarget target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                target.update(false);
                break;
            default:
                target.refresh();
                break;
        }
    }
}
