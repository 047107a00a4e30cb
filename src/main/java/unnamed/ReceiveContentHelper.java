package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ReceiveContentHelper {
    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static bz receiveContent(View view, bz content) {
        ContentInfo e = content.a.e();
        Objects.requireNonNull(e);
        ContentInfo performReceiveContent = view.performReceiveContent(e);
        // null means the view consumed all of the content. If the same ContentInfo comes back, the
        // original wrapper is returned instead of a new one.
        if (performReceiveContent == null) {
            return null;
        }
        return performReceiveContent == e ? content : new bz(new zy(performReceiveContent));
    }
}
