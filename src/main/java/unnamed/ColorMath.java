/*
 * Converts CIE XYZ values to packed sRGB colors and mixes packed ARGB ints, either by linear
 * interpolation or by compositing a foreground over a background. Every method is stateless and
 * works on the 8-bit channels that android.graphics.Color packs and unpacks. alphaComposite calls
 * normalizeAlpha once for each color channel.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorMath {
    public static int xyzToColor(double x, double y, double z) {
        // XYZ is taken on a 0–100 scale. The matrix gives linear RGB, and dividing by 100 maps it
        // to about 0–1. The white point (95.047, 100, 108.883) gives about 1.0 in each channel,
        // which ends as 255.
        double linearRed = (-0.4986 * z + (-1.5372 * y + 3.2406 * x)) / 100.0;
        double linearGreen = (0.0415 * z + (1.8758 * y + -0.9689 * x)) / 100.0;
        double linearBlue = (1.057 * z + (-0.204 * y + 0.0557 * x)) / 100.0;
        // sRGB gamma encoding
        double red = linearRed > 0.0031308 ? Math.pow(linearRed, 0.4166666666666667) * 1.055 - 0.055 : linearRed * 12.92;
        double green = linearGreen > 0.0031308 ? Math.pow(linearGreen, 0.4166666666666667) * 1.055 - 0.055 : linearGreen * 12.92;
        double blue = linearBlue > 0.0031308 ? Math.pow(linearBlue, 0.4166666666666667) * 1.055 - 0.055 : linearBlue * 12.92;
        // Rounding comes before clamping, so out-of-gamut results land on 0 or 255. Negative
        // linear values take the 12.92 branch, stay negative and clamp to 0.
        int redValue = (int) Math.round(red * 255.0);
        int clampedRed = redValue < 0 ? 0 : Math.min(redValue, 255);
        int greenValue = (int) Math.round(green * 255.0);
        int clampedGreen = greenValue < 0 ? 0 : Math.min(greenValue, 255);
        int blueValue = (int) Math.round(blue * 255.0);
        return Color.rgb(clampedRed, clampedGreen, blueValue >= 0 ? Math.min(blueValue, 255) : 0);
    }

    public static int blendColors(int color0, float ratio, int color1) {
        float inverseRatio = 1.0F - ratio;
        float alpha0 = (float)Color.alpha(color0);
        float red0 = (float)Color.red(color0);
        float green0 = (float)Color.green(color0);
        float blue0 = (float)Color.blue(color0);
        // Each channel, alpha included, is color0 weighted by 1 - ratio plus color1 weighted by
        // ratio, then truncated by the int cast, so red 0 and red 255 at ratio 0.5 give 127.
        return Color.argb((int)(alpha0 * inverseRatio + ratio * (float)Color.alpha(color1)), (int)(red0 * inverseRatio + ratio * (float)Color.red(color1)), (int)(green0 * inverseRatio + ratio * (float)Color.green(color1)), (int)(blue0 * inverseRatio + ratio * (float)Color.blue(color1)));
    }

    public static int alphaComposite(int foreground, int background) {
        int foregroundAlpha = Color.alpha(foreground);
        int backgroundAlpha = Color.alpha(background);
        // Integer form of 1 - (1 - a)(1 - b): alphas of 128 and 128 give 255 - 127*127/255 = 192.
        int compositeAlpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;
        return Color.argb(compositeAlpha, normalizeAlpha(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, compositeAlpha), normalizeAlpha(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, compositeAlpha), normalizeAlpha(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, compositeAlpha));
    }

    public static int normalizeAlpha(int foregroundColor, int foregroundAlpha, int backgroundColor, int backgroundAlpha, int compositeAlpha) {
        // A zero composite alpha returns 0 instead of dividing by zero. An opaque foreground
        // cancels the background term and returns the foreground channel unchanged.
        return compositeAlpha == 0 ? 0 : ((255 - foregroundAlpha) * (backgroundColor * backgroundAlpha) + foregroundColor * 255 * foregroundAlpha) / (255 * compositeAlpha);
    }

    /**
     * Replaces the top byte and keeps the RGB bits. An out-of-range alpha throws an
     * IllegalArgumentException.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }

        // The mask keeps the low 24 bits, so color 0xFF336699 with alpha 0x80 gives 0x80336699.
        return alpha << 24 | 16777215 & color;
    }
}
