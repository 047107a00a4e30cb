// Stands in for play-services' base binder proxy (com.google.android.gms.internal.auth-api-phone.zza,
// whose package name Java cannot spell): the service interface a GmsClient hands out, holding the
// remote binder and the interface descriptor its transactions are written with.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
