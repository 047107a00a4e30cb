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
        ContentInfo e = content.toContentInfo();
        Objects.requireNonNull(e);
        ContentInfo performReceiveContent = view.performReceiveContent(e);
        // null means the view consumed all of the content. If the same ContentInfo comes back, the
        // original wrapper is returned instead of a new one.
        if (performReceiveContent == null) {
            return null;
        }
        return performReceiveContent == e ? content : ContentInfoCompat.toContentInfoCompat(performReceiveContent);
    }
}
