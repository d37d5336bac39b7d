package app.fragment.router

import android.content.res.Resources

/** Converts dp to pixels at the screen's density. */
object DpUtils {
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
