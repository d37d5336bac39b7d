package app.fragment.router

import android.net.ConnectivityManager

object NetworkUtils {
    /** Whether the device has a connected network. */
    fun isNetworkAvailable(): Boolean {
        val manager = AppContext.context.getSystemService(ConnectivityManager::class.java)
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
