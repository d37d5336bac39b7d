/*
 * Singleton that looks up the current AppConfig2 through AppConfigManager on every call, so
 * readers always see the latest loaded value. It exposes the params map with string and int
 * lookups that fall back instead of failing.
 */
package app.proxy.config

import app.config.model.AppConfigManager
import app.text.decrypt.StringDecryptor

object ConfigHolder {
    val instance: ConfigHolder get() = this

    @JvmStatic
    var configJson: String? = StringDecryptor.decryptConfigJson()

    fun getConfig(): AppConfig2? {
        val configValue = AppConfigManager.getInstance().configValue
        return configValue?.data
    }

    @Synchronized
    fun getParams(): Map<String, String>? {
        return getConfig()?.novelConfig
    }

    /**
     * Returns an empty string when no config is loaded or the key is absent.
     */
    fun getParam(key: String): String {
        var value = ""
        val map = getParams()
        if (map != null && map[key] != null) {
            value = map[key].toString()
        }
        return value
    }

    /**
     * With default 5: "42" gives 42, "" gives 5, and "4x" throws NumberFormatException from toInt,
     * which is caught, giving 5.
     */
    fun getIntParam(key: String, default: Int): Int {
        val map = getParams()
        if (map == null) return default

        val value = map[key]
        if (value != null) {
            return if (value.isEmpty()) {
                default
            } else {
                try {
                    value.toInt()
                } catch (err: Exception) {
                    default
                }

            }
        }
        return default
    }
}
