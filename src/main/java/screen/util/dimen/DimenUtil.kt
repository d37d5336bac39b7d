package screen.util.dimen

import android.content.Context

object DimenUtil {
    /** [dp] density-independent pixels in pixels. */
    fun dp(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
