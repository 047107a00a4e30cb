// Stands in for the GmsClient of play-services-auth-api-phone (obfuscated, in a package Java cannot
// name) that binds to the SMS retriever service of Google Play services and hands out its proxy
// (SmsRetrieverService) through getService().
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public class SmsRetrieverServiceClient extends GmsClient<SmsRetrieverService> {
    private static final String DESCRIPTOR = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";

    public SmsRetrieverServiceClient(Context context, Looper looper, ClientSettings settings,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, 126, settings, connectionCallbacks, failedListener);
    }

    @Override
    protected SmsRetrieverService createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SmsRetrieverService ? (SmsRetrieverService) local : new SmsRetrieverService(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }
}
