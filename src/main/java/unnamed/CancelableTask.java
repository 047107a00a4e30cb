/*
 * Cancels the wrapped OkHttp call once the okio AsyncTimeout it extends reports a timeout.
 */
package unnamed;

import okhttp3.Call;
import okio.AsyncTimeout;

public final class CancelableTask extends AsyncTimeout {
    public final Call handle;

    @Override
    public final void timedOut() {
        this.handle.cancel();
    }

    public CancelableTask(Call httpCall) {
        this.handle = httpCall;
    }
}
