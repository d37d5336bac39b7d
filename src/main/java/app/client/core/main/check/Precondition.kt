/*
 * Checks connectivity through ConnectivityManager's deprecated active network info.
 */
package app.client.core.main.check

import android.content.Context
import android.net.ConnectivityManager
import app.fragment.router.AppContext

/** What a reward screen needs before it opens: a network connection (its rewards go to the server). */
object Precondition {
    @Suppress("DEPRECATION")
    fun isSatisfied(): Boolean {
        val manager = AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // False when there is no active network or it is not connected yet. A missing connectivity
        // service also gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
