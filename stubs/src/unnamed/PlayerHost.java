// Stands in for com.google.android.gms.common.internal.BaseGmsClient (play-services-basement 18.2)
// as its post-binding callback (the copy in ClearingSessionListener) reads it: the protected
// connection-progress callbacks (errorSink), told the result of binding to the service.
package unnamed;

import androidx.core.util.Consumer;

import com.google.android.gms.common.ConnectionResult;

public final class PlayerHost {
    public final Consumer<ConnectionResult> errorSink;

    public PlayerHost(Consumer<ConnectionResult> errorSink) {
        this.errorSink = errorSink;
    }
}
