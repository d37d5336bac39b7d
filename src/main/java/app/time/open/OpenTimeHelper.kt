/*
 * Persists an OpenTime under a settings key as the text "server|local|start" and parses it back.
 * Any text that is not exactly three integers is rejected, so callers get null and can record a
 * fresh moment instead.
 */
package app.time.open

import app.time.open.util.AppSettingsStore
import app.time.open.util.Logger

object OpenTimeHelper {
    private const val TAG = "TimeHelper"

    fun getOpenTime(key: String): OpenTime? {
        Logger.d(TAG, "getOpenTime: key:$key")
        val text = AppSettingsStore.getString(key)
        Logger.d(TAG, "getOpenTime: text:$text")
        // An empty stored value, such as a key never written, means there is no record.
        if (text.isEmpty()) {
            Logger.d(TAG, "getOpenTime error: text is null")
            return null
        }
        val parts = text.split("|")
        // Splitting on "|" must give exactly three fields, so extra or missing separators are
        // rejected.
        if (parts.size != 3) {
            Logger.d(TAG, "getOpenTime error: split size[${parts.size}] != 3")
            return null
        }

        val serverTime = parts[0].toLongOrNull()
        val localTime = parts[1].toLongOrNull()
        val startTime = parts[2].toLongOrNull()
        // A single field that is not a valid Long discards the whole record.
        if (serverTime == null || localTime == null || startTime == null) {
            Logger.d(TAG, "getOpenTime error: split data error")
            return null
        }

        return OpenTime().apply {
            this.serverTime = serverTime
            this.localTime = localTime
            this.startTime = startTime
            Logger.d(TAG, "getOpenTime: openTime:$this")
        }
    }

    /**
     * Overwrites any earlier value for the key, and the result is always true.
     */
    fun saveOpenTime(key: String, t: OpenTime): Boolean {
        Logger.d(TAG, "saveOpenTime: key:$key t:$t")
        val text = "${t.serverTime}|${t.localTime}|${t.startTime}"
        AppSettingsStore.putString(key, text)
        return true
    }
}
