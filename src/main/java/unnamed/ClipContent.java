/*
 * Exposes a clip's description, its data object, two URIs and a release hook.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipContent {
    ClipDescription getDescription();

    Object getData();

    Uri getHtmlUri();

    Uri getUri();

    void release();
}
