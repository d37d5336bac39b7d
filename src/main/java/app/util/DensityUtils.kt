/*
 * Converts dp to whole pixels using the display density, rounding to the nearest pixel.
 */
package app.util

import android.content.Context

/** Converts density-independent pixels to pixels. */
object DensityUtils {
    /**
     * Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 is 27.5, which gives
     * 28.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
