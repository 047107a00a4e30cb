package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/** The PDF viewer's reading modes: night inverts the pages' colours on a dark background. */
public final class ThemeColors {
    /** Inverts red, green and blue and keeps alpha: white paper becomes black, black text white. */
    public static final ColorMatrix colorMatrix = new ColorMatrix(new float[] {
            -1f, 0f, 0f, 0f, 255f,
            0f, -1f, 0f, 0f, 255f,
            0f, 0f, -1f, 0f, 255f,
            0f, 0f, 0f, 1f, 0f,
    });

    private ThemeColors() {
    }

    public static ThemePalette paletteFor(ViewerTheme theme) {
        if (theme == ViewerTheme.NIGHT) {
            return new ThemePalette(0xFF121212, new ColorMatrixColorFilter(colorMatrix));
        }
        return new ThemePalette(0xFFE0E0E0, null);
    }
}
