// Stands in for the result callbacks of play-services-auth-api-phone (obfuscated, in a package Java
// cannot name; one per request, told apart here by kind, which both handle alike): a Binder the SMS
// retriever service calls back with a Status, which completes the task (an ApiException when the
// status is not a success).
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SmsResultCallback extends Binder implements IInterface {
    private static final String DESCRIPTOR = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback";

    public final TaskCompletionSource completion;
    public final byte kind;

    public SmsResultCallback(TaskCompletionSource completion, byte kind) {
        this.completion = completion;
        this.kind = kind;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        if (code != 1) {
            return false;
        }
        Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
        onResult(status);
        return true;
    }

    /** Completes the task: a success status gives a null result, any other an ApiException. */
    public void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, completion);
    }
}
