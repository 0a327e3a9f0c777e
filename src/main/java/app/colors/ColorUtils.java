package app.colors;

import android.graphics.Color;

/**
 * util class for color operations
 */
public class ColorUtils {

    /**
     * check whether the color is light or dark.
     */
    public static boolean isLightColor(int color) {
        // Weighted perceived brightness. Its square root runs 0 to 255, and above 130 counts as
        // light. Alpha is ignored.
        double rb = 0.241 * (Color.red(color) * Color.red(color)) + 0.691
                * (Color.green(color) * Color.green(color)) + 0.068 * (Color.blue(color) * Color.blue(color));
        return (Math.sqrt(rb) > 130 ? true : false);
    }
}
