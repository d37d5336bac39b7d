/*
 * Wraps the default MMKV instance in typed getters and setters for int, boolean and long values.
 * Each key is built at call time by StringDecoder or StringDecoder2. The one shared store comes
 * from the lazy companion property, and every accessor reads or writes MMKV directly, with no
 * caching in this class.
 */
package app.action.dispatch

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.tencent.mmkv.MMKV

/**
 * Stores configuration flags and counters in MMKV.
 */
class SettingsStore private constructor() {

    /**
     * Fetched once, when the store is constructed; MMKV must already be initialized before
     * instance is first read, or defaultMMKV fails.
     */
    private val kv: MMKV = MMKV.defaultMMKV()

    fun setIntValueA(value: Int) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 81), value)
    }

    fun setBoolValueA(value: Boolean) {
        kv.encode(StringDecoder2.decode(byteArrayOf(), 232), value)
    }

    fun setIntValueB(value: Int) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 57), value)
    }

    fun setBoolValueB(value: Boolean) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 149), value)
    }

    fun getLongValueA(): Long {
        // When nothing is stored under this key, the current wall-clock time in milliseconds is
        // returned instead of 0, so an unset value reads as the moment of the call.
        return kv.decodeLong(StringDecoder.decode(byteArrayOf(), 122), System.currentTimeMillis())
    }

    fun setLongValueA(value: Long) {
        kv.encode(StringDecoder2.decode(byteArrayOf(), 26), value)
    }

    fun getIntValueA(): Int {
        // The int and boolean getters here fall back to 0 or false when their key is absent, so a
        // missing entry looks the same as a stored zero or false.
        return kv.decodeInt(StringDecoder.decode(byteArrayOf(), 4), 0)
    }

    fun setIntValueC(value: Int) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 243), value)
    }

    fun setIntValueD(value: Int) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 132), value)
    }

    fun getIntValueB(): Int {
        return kv.decodeInt(StringDecoder2.decode(byteArrayOf(), 75), 0)
    }

    fun getBoolValueA(): Boolean {
        return kv.decodeBool(StringDecoder2.decode(byteArrayOf(), 168), false)
    }

    fun getIntValueC(): Int {
        return kv.decodeInt(StringDecoder.decode(byteArrayOf(), 216), 0)
    }

    fun getIntValueD(): Int {
        return kv.decodeInt(StringDecoder.decode(byteArrayOf(), 229), 0)
    }

    fun getBoolValueB(): Boolean {
        return kv.decodeBool(StringDecoder2.decode(byteArrayOf(), 215), false)
    }

    fun getLongValueB(): Long {
        return kv.decodeLong(StringDecoder.decode(byteArrayOf(), 86), 0L)
    }

    fun setLongValueB(value: Long) {
        // Builds its key from the same decoder and argument as setIntValueC.
        kv.encode(StringDecoder.decode(byteArrayOf(), 243), value)
    }

    /** The step reward page's guide stage; read under the key that setIntValueA stores it under. */
    var guideStep: Int
        get() = kv.decodeInt(StringDecoder.decode(byteArrayOf(), 81), 0)
        set(value) = setIntValueA(value)

    companion object {
        // Kotlin's default lazy is synchronized, so callers racing on first access still share a
        // single store and a single MMKV handle.
        val instance: SettingsStore by lazy { SettingsStore() }
    }
}
