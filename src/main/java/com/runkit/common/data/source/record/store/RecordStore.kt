/*
 * Keeps two values in the default MMKV store under fixed keys, and reads give 0 for a key never
 * written. One lazily built instance serves all callers.
 */
package com.runkit.common.data.source.record.store

import com.tencent.mmkv.MMKV

/** The mine page's kept records: when welfare step 2 was taken and how many videos were watched today. */
class RecordStore private constructor() {
    /**
     * The default MMKV is fetched when the instance is built, so MMKV must be initialised before
     * the first getInstance call.
     */
    private val store: MMKV = MMKV.defaultMMKV()

    fun getStep2Time(): Long = store.decodeLong(KEY_STEP2_TIME, 0L)

    fun saveStep2Time(time: Long) {
        store.encode(KEY_STEP2_TIME, time)
    }

    fun getWatchVideoCount(): Int = store.decodeInt(KEY_WATCH_VIDEO_COUNT, 0)

    companion object {
        private const val KEY_STEP2_TIME = "mine_step2_time"
        private const val KEY_WATCH_VIDEO_COUNT = "mine_watch_video_count"
        private val shared by lazy { RecordStore() }

        fun getInstance(): RecordStore = shared
    }
}
