/*
 * Wraps Gson parsing and serialization, printing any exception and returning null instead of
 * throwing; each call creates a new Gson instance.
 */
package app.util2

import com.google.gson.Gson

object GsonUtil {

    fun <T> fromJson2(list: String, classes: Class<T>): T? {
        try {
            return Gson().fromJson(list, classes)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun toJson2(`object`: Any): String? {
        try {
            return Gson().toJson(`object`)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
