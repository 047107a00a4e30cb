package unnamed;

public final class CancelableTask extends BaseTask {
    public final HttpCall handle;

    @Override
    public final void onCancel() {
        // Cancelling the task cancels the HTTP call it wraps.
        this.handle.cancel();
    }

    public CancelableTask(HttpCall httpCall) {
        this.handle = httpCall;
    }
}
