/*
 * Each click maps one of three reading-mode items to a ViewerTheme, stores the choice and then
 * resolves AUTO to a concrete theme. The stored value keeps AUTO itself, so the night check can be
 * made again later. The resolved theme goes into the shared ref before applyTheme, so whoever
 * holds the same ref sees the theme actually shown.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.pdf.PdfViewerFragment;

import kotlin.jvm.internal.Ref;

/**
 * The PDF viewer's reading-mode menu: keeps the picked mode under "pdf_mode" and applies it, AUTO
 * resolved to night or day by the system night mode.
 */
public final class PdfMenuListener implements Toolbar.OnMenuItemClickListener {
    public final Ref.ObjectRef pendingTheme;
    public final ViewerPreferences prefs;
    public final PdfViewerFragment fragment;

    public PdfMenuListener(Ref.ObjectRef pendingTheme, ViewerPreferences prefs, PdfViewerFragment fragment) {
        this.pendingTheme = pendingTheme;
        this.prefs = prefs;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        ViewerTheme theme;
        if (id == R.id.pdf_mode_auto) {
            theme = ViewerTheme.AUTO;
        } else if (id == R.id.pdf_mode_normal) {
            theme = ViewerTheme.NORMAL;
        } else if (id == R.id.pdf_mode_night) {
            theme = ViewerTheme.NIGHT;
        } else {
            // Other items are not handled here; returning false leaves them to other handlers, and
            // nothing is stored.
            return false;
        }
        // Stores the enum name, for example "AUTO", not the resolved theme.
        prefs.preferences.edit().putString("pdf_mode", theme.name()).apply();
        if (theme == ViewerTheme.AUTO) {
            // Example: uiMode night bits equal to UI_MODE_NIGHT_YES give NIGHT; NO or UNDEFINED
            // give NORMAL.
            theme = (fragment.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? ViewerTheme.NIGHT : ViewerTheme.NORMAL;
        }
        pendingTheme.element = theme;
        fragment.applyTheme(theme);
        return true;
    }
}
