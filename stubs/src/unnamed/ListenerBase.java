// Stands in for com.google.android.gms.common.internal.zza (package-private in
// play-services-basement 18.2): the base of BaseGmsClient's binding callbacks, holding the status
// code and resolution bundle the service answered with. isSticky (zzd) handles a success and tells
// whether it stands; onResult (zzb) handles a failed binding.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ListenerBase {
    public final PlayerHost client;
    public final int statusCode;
    public final Bundle resolution;

    protected ListenerBase(PlayerHost client, int statusCode, Bundle resolution) {
        this.client = client;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract boolean isSticky();

    public abstract void onResult(ConnectionResult error);
}
