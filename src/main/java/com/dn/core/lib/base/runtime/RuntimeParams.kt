package com.dn.core.lib.base.runtime

import java.util.concurrent.ConcurrentHashMap

/** Values handed to the app at run time (e.g. from a deep link), by key. */
class RuntimeParams private constructor() {
    private val values = ConcurrentHashMap<String, Any>()

    fun get(key: String): Any? = values[key]

    fun put(key: String, value: Any) {
        values[key] = value
    }

    companion object {
        private val params = RuntimeParams()

        fun getInstance(): RuntimeParams = params
    }
}
