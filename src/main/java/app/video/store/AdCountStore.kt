/*
 * Keeps a counter and a date string in the default MMKV store, read and written on every call with
 * no copy kept in memory.
 */
package app.video.store

import com.tencent.mmkv.MMKV

/** How many rewarded videos the user watched today, and the server date that count belongs to. */
object AdCountStore {
    private const val KEY_VIDEO_AD_COUNT = "video_money_ad_count"
    private const val KEY_LAST_DATE = "video_money_last_date"

    /**
     * A getter, so each access asks MMKV for the default instance again.
     */
    private val kv: MMKV get() = MMKV.defaultMMKV()

    fun getVideoAdCount(): Int = kv.decodeInt(KEY_VIDEO_AD_COUNT, 0)

    fun setVideoAdCount(count: Int) {
        kv.encode(KEY_VIDEO_AD_COUNT, count)
    }

    /** Null until a date was stored. */
    fun getLastDate(): String? = kv.decodeString(KEY_LAST_DATE, "")?.ifEmpty { null }

    fun setLastDate(date: String?) {
        // Null is stored as an empty string, which getLastDate turns back into null.
        kv.encode(KEY_LAST_DATE, date ?: "")
    }

}
