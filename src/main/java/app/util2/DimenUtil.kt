/*
 * Converts dp to whole pixels with the router holder's display density.
 */
package app.util2

import android.content.res.Resources
import app.fragment.router.AppContext

/**
 * dimen获取工具类
 */
object DimenUtil {

    val resources3: Resources
        get() = AppContext.application.resources

    fun dpToPx(dpValue: Float): Int {
        val scale = resources3.displayMetrics.density
        // Adding 0.5 rounds to nearest: 10.3 dp at density 2.0 gives 20.6 + 0.5, truncated to 21.
        return (dpValue * scale + 0.5f).toInt()
    }
}
