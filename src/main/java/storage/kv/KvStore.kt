/*
 * Stores longs, booleans, strings and an int in the default MMKV store, behind one lazily created
 * shared instance. Most keys are produced at call time by StringDecoder; the text, string and int
 * entries use fixed literal keys. Readers fall back to 0, false or null when a key was never
 * written.
 */
package storage.kv

import app.util.text.codec.strings.StringDecoder as AltStringDecoder
import app.util.text.codec.strings.StringDecoder
import com.tencent.mmkv.MMKV

/**
 * The private constructor forces callers through getInstance, so they all share one mmkv handle.
 */
class KvStore private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()

    fun putLongFirst(value: Long) {
        mmkv.encode(AltStringDecoder.decode(byteArrayOf(), 196), value)
    }

    fun getLongFirst(): Long {
        // An unset key reads as 0, so a stored zero cannot be told apart from a missing value.
        return mmkv.decodeLong(AltStringDecoder.decode(byteArrayOf(), 125), 0)
    }

    fun putLongSecond(value: Long) {
        mmkv.encode(AltStringDecoder.decode(byteArrayOf(), 231), value)
    }

    fun getLongSecond(): Long {
        return mmkv.decodeLong(AltStringDecoder.decode(byteArrayOf(), 231), 0)
    }

    fun putLongThird(value: Long) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(), 229), value)
    }

    fun getLongThird(): Long {
        return mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 237), 0)
    }

    fun putLongFourth(value: Long) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(), 226), value)
    }

    fun getLongFourth(): Long {
        return mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 158), 0)
    }

    fun getLongFifth(): Long {
        return mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 44), 0)
    }

    fun putBoolFirst(value: Boolean) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(), 92), value)
    }

    fun getBoolFirst(): Boolean {
        return mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 16), false)
    }

    fun putBoolSecond(value: Boolean) {
        mmkv.encode(AltStringDecoder.decode(byteArrayOf(), 35), value)
    }

    fun getBoolSecond(): Boolean {
        return mmkv.decodeBool(AltStringDecoder.decode(byteArrayOf(), 71), false)
    }

    fun putText(value: String) {
        mmkv.encode("kv:text", value)
    }

    /**
     * Returns null rather than an empty string when nothing was stored; putText and putString
     * write separate keys.
     */
    val text: String? get() = mmkv.decodeString("kv:text", null)

    fun putString(value: String) {
        mmkv.encode("kv:string", value)
    }

    val string: String? get() = mmkv.decodeString("kv:string", null)

    fun putInt(value: Int) {
        mmkv.encode("kv:int", value)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * build only one KvStore.
         */
        private val sharedHolder = lazy {
            return@lazy KvStore()
        }

        fun getInstance() = sharedHolder.value
    }
}
