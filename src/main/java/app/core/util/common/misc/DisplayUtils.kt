/*
 * Converts density-independent sizes to pixels and reads the app's display label, both through the
 * shared context held by AppHolder rather than a context passed in by the caller.
 */
package app.core.util.common.misc

import android.content.Context
import android.content.pm.PackageInfo
import android.util.TypedValue
import app.fragment.router.AppContext as AppHolder

/**
 * Utility for display metrics conversions.
 */
object DisplayUtils {
    fun dpToPx(dp: Float): Float {
        val context = AppHolder.context
        val displayMetrics = context.getResources().getDisplayMetrics()
        // applyDimension multiplies dp by the display density, so at density 2.0 a value of 24dp
        // comes back as 48px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
    }

    fun getAppName(): String {
        // Retrieve application name via PackageManager
        try {
            val context: Context = AppHolder.context
            val pm = context.getPackageManager()
            val packageInfo: PackageInfo = pm.getPackageInfo(AppHolder.context.getPackageName(), 0)
            // Any exception in this lookup, such as a missing package or label resource, is
            // printed and turned into an empty result.
            val labelRes = packageInfo.applicationInfo.labelRes
            return AppHolder.context.getResources().getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
