package app.fragment.router

import android.content.Context
import android.content.SharedPreferences

/**
 * [SharedPreferences] used by this app.
 */
object PrefsStore {
    val prefs: SharedPreferences by lazy {
        AppContext.application.getSharedPreferences(
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 120),
            Context.MODE_PRIVATE
        )
    }
    val editor: SharedPreferences.Editor by lazy { prefs.edit() }

    fun getString2(key: String, default: String = ""): String = prefs.getString(key, default) ?: default
    fun getLong2(key: String, default: Long = 0): Long = prefs.getLong(key, default)

    // The runtime type of the value selects the editor method; other types are not stored, but the editor is still committed.
    fun <T> save(key: String, value: T) {
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
        }
        editor.commit()
    }
}
