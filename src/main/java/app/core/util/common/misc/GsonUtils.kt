/*
 * Wraps Gson so that null input gives null or an empty string instead of an exception.
 */
package app.core.util.common.misc

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtils {
    fun <T> fromJson(json: String?, type: Type?): T? {
        return if (json == null || type == null) {
            null
        } else {
            // A parse error is printed and also gives null, so callers can't tell it from null
            // input.
            try {
                Gson().fromJson(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun toJson(instance: Any?): String {
        return if (instance == null) {
            ""
        } else {
            Gson().toJson(instance)
        }
    }
}
