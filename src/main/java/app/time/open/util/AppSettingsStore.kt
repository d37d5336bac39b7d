/*
 * Keeps text values in the open_time preferences file, which is opened from
 * OpenTimeManager.CONTEXT on first use.
 */
package app.time.open.util

import android.content.Context
import app.time.open.OpenTimeManager

/** The open-time module's text values, kept in its own SharedPreferences. */
object AppSettingsStore {
    /**
     * Lazy, so CONTEXT must be set before the first read or write.
     */
    private val prefs by lazy {
        OpenTimeManager.CONTEXT.getSharedPreferences("open_time", Context.MODE_PRIVATE)
    }

    /** The stored text, or "" when nothing is stored under [key]. */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    /**
     * apply writes to disk in the background, but a following getString already sees the new
     * value.
     */
    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
