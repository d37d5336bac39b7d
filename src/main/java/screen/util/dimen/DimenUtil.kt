/*
 * Converts dp to pixels by passing the context and value straight to DensityUtils.dp2px.
 */
package screen.util.dimen

import android.content.Context
import app.util.DensityUtils

object DimenUtil {
    /** [dp] density-independent pixels in pixels. */
    fun dp(context: Context, dp: Int): Int = DensityUtils.dp2px(context, dp)
}
