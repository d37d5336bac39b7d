/*
 * The four event methods only write a debug line under the WalletStat tag with the value given;
 * toast shows its message through the app-wide AppContext.context, so callers need no Context of
 * their own.
 */
package app.rpg.core.common.lib.stat

import android.util.Log
import app.fragment.router.AppContext
import app.ui.support.tip

/** The wallet page's events (its title, the option chosen, the amount asked for, leaving) and its short messages. */
object CacheValue {
    private const val TAG = "WalletStat"

    fun setTitle(title: String) {
        Log.d(TAG, "title $title")
    }

    fun onItemSelected(price: String) {
        Log.d(TAG, "select $price")
    }

    fun setValue(price: String) {
        Log.d(TAG, "withdraw $price")
    }

    fun finish() {
        Log.d(TAG, "finish")
    }

    fun toast(message: String) {
        AppContext.context.tip(message)
    }
}
