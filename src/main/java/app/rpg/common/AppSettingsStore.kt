/*
 * Holds a process-wide mutable enabled flag that starts true; its initializer runs three decoder
 * calls.
 */
package app.rpg.common

import app.strings.StringDecoder

/**
 * 全局开关，默认开启
 */
object AppSettingsStore {
    var enabled:Boolean=true

    init {
        // 解码结果未被使用
        StringDecoder.decod(byteArrayOf(), 194)
        StringDecoder.decod(byteArrayOf(), 228)
        StringDecoder.decod(byteArrayOf(), 119)
    }
}
