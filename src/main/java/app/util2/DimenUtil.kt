package app.util2

import android.content.res.Resources
import app.boot.init.runtime.holder.provider.AppHolder

/**
 * dimen获取工具类
 */
object DimenUtil {

    val resources3: Resources
        get() = AppHolder.AppContextProvider.getApplication().resources

    fun dpToPx(dpValue: Float): Int {
        val scale = resources3.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
