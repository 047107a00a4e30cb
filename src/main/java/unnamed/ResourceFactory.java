/*
 * One class serves several library interfaces, with kind choosing the behaviour inside each. It
 * names CreationExtras keys in toString, builds Glide URL loaders around the GlideUrl to
 * InputStream loader from the given factory, and sends SMS retriever service calls as a GMS
 * RemoteCall. Each method reads only kind and its own arguments, so no call order is required.
 */
package unnamed;

import android.app.Application;
import android.graphics.Path;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.InputStream;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UrlUriLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;

public class ResourceFactory
implements CreationExtras.Key, ModelLoaderFactory, RemoteCall, Marker {

    public final byte kind;
    public static ResourceFactory instance;

    @Override
    public final String toString() {
        // Kinds 11 and 12 print the hash in hex plus the key's value type. For example, hash 255
        // gives "CreationExtras.Key@ff<Application>". Other kinds fall back to Object.toString.
        int i = kind;
        switch (i) {
            case 11: {
                int n = hashCode();

                CharsKt.checkRadix(16);
                String hex = Integer.toString(n, 16);
                return "CreationExtras.Key@" + hex + "<" + Reflection.getOrCreateKotlinClass(Application.class).getSimpleName() + ">";
            }
            case 12: {
                int n = hashCode();

                CharsKt.checkRadix(16);
                String hex = Integer.toString(n, 16);
                return "CreationExtras.Key@" + hex + "<" + Reflection.getOrCreateKotlinClass(String.class).getSimpleName() + ">";
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory userDefined) {
        int i = kind;
        // Kind 3 wraps the loader in UrlUriLoader. Every other kind uses UrlLoader.
        // Both request the same GlideUrl to InputStream loader.
        if (i == 3) {
            return new UrlUriLoader(userDefined.build(GlideUrl.class, InputStream.class));
        }
        return new UrlLoader(userDefined.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public final void teardown() {
    }

    /**
     * Builds a path with one straight segment from the start point to the end point.
     */
    public static Path createLine(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Reports no support for any input, null included, without reading it.
     */
    public boolean isSupported(CharSequence charSequence) {
        return false;
    }

    public ResourceFactory(Object smsManagerWrapper, byte kind) {
        this.kind = kind;
    }

    public ResourceFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object clientArg, Object callbackArg) throws RemoteException {
        BaseGmsClient client = (SmsRetrieverServiceClient) clientArg;
        TaskCompletionSource callback = (TaskCompletionSource) callbackArg;
        switch (kind) {
            case 16: {
                SmsRetrieverService service = (SmsRetrieverService) client.getService();
                SmsResultCallback resultCallback = new SmsResultCallback(callback, (byte) 1);
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
                int version = ParcelHelper.version;
                parcel.writeStrongBinder(resultCallback);
                service.transact(parcel, 1);
                break;
            }
            default: {
                SmsRetrieverService service = (SmsRetrieverService) client.getService();
                SmsResultCallback resultCallback = new SmsResultCallback(callback, (byte) 0);
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
                parcel.writeString(null);
                int version = ParcelHelper.version;
                parcel.writeStrongBinder(resultCallback);
                service.transact(parcel, 2);
            }
        }
    }
}
