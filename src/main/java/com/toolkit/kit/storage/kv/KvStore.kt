package com.toolkit.kit.storage.kv

import com.tencent.mmkv.MMKV

/** Values kept on the device under a key. */
object KvStore {
    /** The string kept under [key], or null. */
    fun getString(key: String): String? = MMKV.defaultMMKV().decodeString(key, null)
}
