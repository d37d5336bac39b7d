/*
 * A thin wrapper over MMKV's default instance. Each read returns the given default for a missing
 * key.
 */
package app.base.common.core.storage.kv

import com.tencent.mmkv.MMKV

/** The app's key-value settings (MMKV), e.g. the daily step target "MAX_STEP" and
 * the step counter's state. */
object KeyValueStore {
    val instance: KeyValueStore get() = this

    /**
     * Looked up on every access. MMKV must be initialised before the first call.
     */
    private val kv: MMKV
        get() = MMKV.defaultMMKV()

    fun getInt(key: String, defaultValue: Int): Int = kv.decodeInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long = kv.decodeLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    /**
     * decodeString can still yield null, hence the second fallback.
     */
    fun getString(key: String, defaultValue: String): String = kv.decodeString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }
}
