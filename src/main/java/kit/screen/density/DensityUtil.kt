package kit.screen.density

import android.content.Context

object DensityUtil {
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
