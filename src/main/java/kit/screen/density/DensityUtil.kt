/*
 * Converts a dp value to pixels for a context by handing both to DensityUtils.dp2px.
 */
package kit.screen.density

import android.content.Context
import app.util.DensityUtils

object DensityUtil {
    fun dp2px(context: Context, dp: Int): Int = DensityUtils.dp2px(context, dp)
}
