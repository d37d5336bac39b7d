/*
 * Holds one private SharedPreferences file, opened through AppHolder's context when the object
 * first loads, with string get and put helpers over it.
 */
package app.rpg.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.fragment.router.AppContext as AppHolder
import app.util.text.codec.strings.StringDecoder2

@SuppressLint("StaticFieldLeak")
object PreferenceStore {

    /**
     * A mutable var exposed to Java as a static field, so callers can replace the instance both
     * helpers use.
     */
    @JvmField
    var prefs: SharedPreferences = AppHolder.context.getSharedPreferences(
        StringDecoder2.decode(byteArrayOf(), 111),
        Context.MODE_PRIVATE
    )

    init {
        StringDecoder2.decode(byteArrayOf(), 65)
    }

    fun getValue(key: String): String? {
        // A missing key yields an empty string, which looks the same as a stored empty value.
        return prefs.getString(key, "")
    }

    fun putValue(key: String, value: String) {
        // With commit set to true, the write is synchronous, so the value is on disk when putValue
        // returns.
        prefs.edit(commit = true) {
            putString(key, value)
        }
    }
}
