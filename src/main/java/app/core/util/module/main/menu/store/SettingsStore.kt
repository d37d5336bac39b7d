/*
 * Keeps one private SharedPreferences file for the app and reads and writes string values in it.
 */
package app.core.util.module.main.menu.store

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.fragment.router.AppContext
import app.util.text.codec.strings.ByteStringDecoder

@SuppressLint("StaticFieldLeak")
object SettingsStore {
    @JvmField
    var prefs: SharedPreferences = AppContext.context
        .getSharedPreferences(ByteStringDecoder.decode(byteArrayOf(), 81), Context.MODE_PRIVATE)

    /**
     * A missing key yields an empty string, not null.
     */
    fun getString(key: String): String? = prefs.getString(key, "")

    fun putString(key: String, value: String) {
        val editor = prefs.edit()
        editor.putString(key, value)
        // commit writes synchronously on the calling thread.
        editor.commit()
    }
}
