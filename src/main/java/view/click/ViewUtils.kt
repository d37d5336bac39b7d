/*
 * Small View helpers: ID lookup and text setting that print exceptions instead of throwing them, a
 * network check, a throttled-click shortcut and a layout inflation wrapper.
 */
package view.click

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.concurrent.TimeUnit

fun setTextById(view: View, id: Int, text: String) {
    try {
        view.findViewById<TextView>(id)?.text = text
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun isNetworkAvailable(context: Context?): Boolean {
    val connectivityManager = context?.let {
        it.getSystemService(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 77)) as ConnectivityManager
    }
    // Returns false when context is null, when the service lookup gives null, or when there is no
    // active network.
    return connectivityManager?.activeNetworkInfo?.isAvailable == true
}

fun <T : View> View.findViewSafe(id: Int): T? {
    return try {
        findViewById<T>(id)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun View.setThrottledClickListener(
    interval: Long = 500,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    action: (View) -> Unit
) {
    // Each call installs a new listener with its own lastClickTime, so the next click always runs.
    setOnClickListener(ThrottledClickListener(interval, timeUnit, action))
}

fun inflate(context: Context, layoutId: Int, parent: ViewGroup, attachToRoot: Boolean): View {
    return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot)
}
