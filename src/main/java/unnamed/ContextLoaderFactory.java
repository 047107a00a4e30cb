package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;

import com.quabenia.educationlibrary.presentation.focus.session.FocusService;

import java.io.InputStream;

public final class ContextLoaderFactory implements DecoderFactory, ResourceReader, ValueSupplier {
    public final byte kind;
    public final Context context;

    public ContextLoaderFactory(Context context, byte b) {
        this.kind = b;
        this.context = context;
    }

    @Override
    public final Class getDataClass() {
        return Drawable.class;
    }

    @Override
    public final Object open(int i, Resources.Theme theme, Resources resources) {
        Context context = this.context;
        return DrawableResources.getDrawable(context, context, i, theme);
    }

    @Override
    public final Decoder build(Allocator allocator) {
        // kind 1 uses this factory as the resource reader, so open supplies Drawables. kind 4 uses
        // a ContextDecoder. Any other value reads resource ids through the allocator's
        // Integer-to-InputStream loader.
        switch (this.kind) {
            case 1:
                return new ResourceIdDecoder(this.context, this);
            case 4:
                return new ContextDecoder(this.context, (byte) 2);
            default:
                return new ResourceIdDecoder(this.context, allocator.forTypes(Integer.class, InputStream.class));
        }
    }

    public final void startFocusService() {
        try {
            Intent intent = new Intent(this.context, FocusService.class);
            // From API 26 the service is started as a foreground service. Earlier versions use
            // plain startService. Any exception from either call is discarded, so the caller gets
            // no signal of failure.
            if (Build.VERSION.SDK_INT >= 26) {
                ContextHelpers.startForegroundService(this.context, intent);
            } else {
                this.context.startService(intent);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public final void release(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    @Override
    public final Object get() {
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name.
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }
}
