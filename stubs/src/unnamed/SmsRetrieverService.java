// Stands in for the client-side proxy of play-services-auth-api-phone's ISmsRetrieverApiService
// (obfuscated, in a package Java cannot name): it sends a prepared Parcel to the remote service as
// one transaction and rethrows what the service reported.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SmsRetrieverService implements IInterface {
    private final IBinder remote;

    public SmsRetrieverService(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Sends data (already holding the interface token and arguments) as transaction code. */
    public void transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
