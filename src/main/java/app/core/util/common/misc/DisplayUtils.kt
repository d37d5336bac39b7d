package app.core.util.common.misc

import android.content.Context
import android.content.pm.PackageInfo
import android.util.TypedValue
import app.base.platform.runtime.context.holder.AppHolder

/**
 * Utility for display metrics conversions.
 */
object DisplayUtils {
    fun dpToPx(dp: Float): Float {
        val context = AppHolder.getContext()
        val displayMetrics = context.getResources().getDisplayMetrics()
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
    }

    fun getAppName(): String {
        // Retrieve application name via PackageManager
        try {
            val context: Context = AppHolder.getContext()
            val pm = context.getPackageManager()
            val packageInfo: PackageInfo = pm.getPackageInfo(AppHolder.getContext().getPackageName(), 0)
            val labelRes = packageInfo.applicationInfo.labelRes
            return AppHolder.getContext().getResources().getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
