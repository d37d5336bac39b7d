/*
 * Keeps one shared MutableLiveData per key, created on first request and kept for the life of the
 * process.
 */
package com.vellafen.baselib.core.base.bus

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Values posted under a key, each key a LiveData that keeps its last value. */
class DataBus private constructor() {
    private val channels = HashMap<String, MutableLiveData<Any?>>()

    /**
     * Synchronized so that two threads asking for a new key get the same LiveData.
     */
    @Synchronized
    fun with(key: String): MutableLiveData<Any?> = channels.getOrPut(key) { MutableLiveData() }

    fun post(key: String, value: Any?) {
        val channel = with(key)
        // Sets the value at once on the main thread; from other threads postValue defers it, and
        // quick posts may deliver only the last.
        if (Looper.myLooper() == Looper.getMainLooper()) channel.value = value else channel.postValue(value)
    }

    companion object {
        private val instance by lazy { DataBus() }

        @JvmStatic
        fun get(): DataBus = instance
    }
}
