/*
 * Sends connection outcomes to the host's errorSink: isSticky pushes a success result and answers
 * true, and onResult forwards the received result unchanged.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ClearingSessionListener extends ListenerBase
{
    public final PlayerHost host;

    public ClearingSessionListener(PlayerHost host, int statusCode) {
        super(host, statusCode, null);
        this.host = host;
    }

    @Override
    public final boolean isSticky() {
        // Calling isSticky therefore also reports success as a side effect.
        this.host.errorSink.accept(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

    @Override
    public final void onResult(ConnectionResult error) {
        this.host.errorSink.accept(error);
        System.currentTimeMillis();
    }
}
