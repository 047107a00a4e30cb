/*
 * Bundles several Context-based helpers in one class: a Glide model loader factory whose loader is
 * chosen by kind, a drawable opener that resolves resource ids against a theme, a supplier that
 * returns the connectivity system service, and a method that starts FocusService. Only build reads
 * kind. The other members use just the stored context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.model.ResourceUriLoader;
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;
import com.bumptech.glide.util.GlideSuppliers;
import com.quabenia.educationlibrary.presentation.focus.session.FocusService;

import java.io.InputStream;

public final class ContextLoaderFactory implements ModelLoaderFactory, ResourceOpener, GlideSuppliers.GlideSupplier {
    /**
     * This selector is read only by build.
     */
    public final byte kind;
    public final Context context;

    public ContextLoaderFactory(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Class getDataClass() {
        // Reports Drawable as the type that open produces.
        return Drawable.class;
    }

    @Override
    public final Object open(Resources.Theme theme, Resources resources, int resourceId) {
        // The Resources argument is not used. The drawable is resolved through the stored context
        // with the given theme.
        return DrawableDecoderCompat.getDrawable(this.context, resourceId, theme);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory allocator) {
        // kind 1 loads resource ids as Drawables, opened as open does. kind 4 uses Glide's
        // MediaStore thumbnail loader. Any other value reads resource ids through the registry's
        // Integer-to-InputStream loader.
        switch (this.kind) {
            case 1:
                return DirectResourceLoader.drawableFactory(this.context).build(allocator);
            case 4:
                return new MediaStoreImageThumbLoader(this.context);
            default:
                return ResourceUriLoader.newStreamFactory(this.context).build(allocator);
        }
    }

    public final void startFocusService() {
        // Any Throwable thrown while starting the service is caught and discarded, so the caller
        // gets no result either way.
        try {
            Intent intent = new Intent(this.context, FocusService.class);
            // Android O and later require startForegroundService for this start. Older versions
            // use plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this.context, intent);
            } else {
                this.context.startService(intent);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final void close(Object data) {
        Drawable drawable = (Drawable) data;
    }

    @Override
    public final Object get() {
        // Returns the ConnectivityManager typed as Object, so callers must cast it.
        return this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
