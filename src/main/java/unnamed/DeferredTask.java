package unnamed;

public final class DeferredTask implements Runnable {
    public final byte mode;
    public final TaskTarget target;

    public DeferredTask(TaskTarget taskTarget, byte b) {
        this.mode = b;
        this.target = taskTarget;
    }

    @Override
    public final void run() {
        // Mode 0 calls update(false); every other mode calls refresh().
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
