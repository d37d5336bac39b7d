/*
 * Puts the platform textSize attribute alone in an array, at index 0.
 */
package app.startup.autosize;

public final class TextSizeStyleable {
    public static final int[] styleableTextSize = {android.R.attr.textSize};
    public static final int textSizeIndex = 0;
}
