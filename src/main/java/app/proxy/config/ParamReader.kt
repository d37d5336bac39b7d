/*
 * Typed accessors over ConfigHolder's params map. Each getter reads the raw string through
 * getString, which gives an empty string when the config or key is missing. It then parses that
 * string and returns the caller's default whenever parsing fails. The named getters bind fixed
 * decoded keys to these generic readers.
 */
package app.proxy.config

import app.fragment.router.JsonConverter
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.text.decrypt.StringDecryptor
import com.google.gson.reflect.TypeToken

object ParamReader {
    fun isEnabled(): Boolean {
        // Defaults to true, so a missing key or no loaded config leaves the feature on.
        return getBoolean(StringDecryptor.decryptString216(), true)
    }

    fun getDefaultFloat(default: Float = 1.0f): Float {
        // Falls back to 1.0f unless the caller passes another default.
        return getFloat(StringDecoder2.decode(byteArrayOf(-34, 114, -102, -106, -57, -25, 107, -104, 19, -43, 56, -74, -104, -107, -76, -12, -3, -22, -83, 71, -36, 9, -63, 12, -25), 49), default)
    }

    fun getInt(key: String, default: Int): Int {
        // toIntOrNull does not trim, so " 12" or "12.0" yields null and the default is returned.
        val parsed = getString(key).toIntOrNull()
        return parsed ?: default
    }

    fun getLong(key: String, default: Long): Long {
        val parsed = getString(key).toLongOrNull()
        return parsed ?: default
    }

    fun getFloat(key: String, default: Float): Float {
        val decode = getString(key).toFloatOrNull()
        return decode ?: default
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        // Reuses getInt: "0" gives false and any other integer gives true. A non-numeric value
        // such as "true" fails toIntOrNull and returns the given default unchanged.
        return getInt(key, if (default) 1 else 0) != 0
    }

    fun getString(key: String): String {
        var s = ""
        val map = ConfigHolder.getParams()
        if (map != null && map[key] != null) {
            // The map's values are already typed String, so this cast cannot fail on a present
            // value.
            s = map[key] as String
        }
        return s
    }

    fun getStringList(key: String): List<String>? {
        var list: List<String>? = null
        val value = getString(key)
        // An empty or missing value returns null without calling the JSON converter.
        if (value.length != 0) {
            // The TypeToken captures the List<String> generic type for the JSON converter.
            list = JsonConverter.fromJson3<List<String>>(value, object : TypeToken<List<String>>() {

            }.type) as List<String>?
        }
        return list
    }

    fun getDefaultStringList(): List<String>? {
        return getStringList(StringDecoder.decode(byteArrayOf(-75, -22, 79, 125, 12, 122, -46, 42, 25, 35, -39, -22, 12, -106, 83, -104, -23, -19, 86, 103, -60, 29, -46, 21, 40, -22), 255))
    }

    fun getDefaultLongA(default: Long): Long {
        return getLong(StringDecoder2.decode(byteArrayOf(-46, -4, -65, -11, 50, 32, 106, -37, -86, 115, -79, 18, -26, -13, 9, 96, -23, -23, -108, -10, -17, 84, 94, -39, 21, 12), 87), default)
    }

    fun getDefaultLongB(default: Long): Long {
        return getLong(StringDecoder.decode(byteArrayOf(44, 74, -9, 31, -123, 61, -123), 25), default)
    }

    fun getDefaultLongC(default: Long): Long {
        return getLong(StringDecoder.decode(byteArrayOf(-122, -77, -41, -52, 87, -110, -29, 105, -68, -62), 157), default)
    }

    fun getDefaultLongD(default: Long): Long {
        return getLong(StringDecoder2.decode(byteArrayOf(38, 61, 62, -87, 13, 5, -97, 88, -17, -5, -17, -51, 22, 12, 30, 103, -85, -9, 2, -6), 10), default)
    }
}
