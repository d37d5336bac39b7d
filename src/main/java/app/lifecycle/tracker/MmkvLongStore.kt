/*
 * Saves and reads a long in the default MMKV through one lazily built shared store, with 0
 * returned when nothing is stored.
 */
package app.lifecycle.tracker

import com.tencent.mmkv.MMKV
import app.util.text.codec.strings.StringDecoder2

class MmkvLongStore private constructor() {

    @JvmField
    val mmkv: MMKV = MMKV.defaultMMKV()!!

    fun putLong(value: Long) {
        mmkv.encode(StringDecoder2.decode(byteArrayOf(), 98), value)
    }

    fun getLong(): Long {
        return mmkv.decodeLong(StringDecoder2.decode(byteArrayOf(), 52), 0L)
    }

    companion object {
        private val storeLazy = lazy { MmkvLongStore() }

        val instance: MmkvLongStore
            get() = storeLazy.value
    }

}
