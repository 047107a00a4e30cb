package unnamed;

import android.graphics.ColorFilter;

/** How the PDF viewer draws in one reading mode: its background and the filter over the pages. */
public final class ThemePalette {
    public final int backgroundColor;
    /** Null draws the pages as they are. */
    public final ColorFilter pageFilter;

    public ThemePalette(int backgroundColor, ColorFilter pageFilter) {
        this.backgroundColor = backgroundColor;
        this.pageFilter = pageFilter;
    }
}
