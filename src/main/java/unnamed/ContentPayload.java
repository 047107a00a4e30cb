/*
 * Read access to clip data, flags and source, with conversion to ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentPayload {
    ClipData getClipData();

    int getFlags();

    int getSource();

    ContentInfo toContentInfo();
}
