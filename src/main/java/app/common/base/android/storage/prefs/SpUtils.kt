/*
 * Reads a string setting by handing the key and its fallback value to PrefsStore.getString2.
 */
package app.common.base.android.storage.prefs

import android.content.Context
import app.fragment.router.PrefsStore

/** Reads the app's preferences (PrefsStore). */
object SpUtils {
    fun getString(context: Context, key: String, default: String): String = PrefsStore.getString2(key, default)
}
