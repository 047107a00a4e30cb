package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The PDF viewer's own preferences (the reading mode under "pdf_mode"). */
public final class ViewerPreferences {
    public final SharedPreferences preferences;

    public ViewerPreferences(Context context) {
        this.preferences = context.getSharedPreferences("pdf_viewer", Context.MODE_PRIVATE);
    }
}
