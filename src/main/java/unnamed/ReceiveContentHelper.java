/*
 * Wraps the platform's receive-content calls on a View, converting between ContentInfoCompat and
 * ContentInfo.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import androidx.core.view.ContentInfoCompat;

import java.util.Objects;

public abstract class ReceiveContentHelper {
    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentInfoCompat receiveContent(View view, ContentInfoCompat content) {
        ContentInfo contentInfo = content.toContentInfo();
        Objects.requireNonNull(contentInfo);
        ContentInfo remaining = view.performReceiveContent(contentInfo);
        if (remaining == null) {
            return null;
        }
        // Null means the view consumed everything. When the same object comes back, the caller's
        // original wrapper is returned instead of a new one.
        return remaining == contentInfo ? content : ContentInfoCompat.toContentInfoCompat(remaining);
    }
}
