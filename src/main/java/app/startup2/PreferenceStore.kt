/*
 * Reads and writes the count_limits preferences, opened from AppContext on first use. putInt
 * stores the value together with the current time in one edit. getDailyRecord reads both back, and
 * load waits for that result on the calling thread.
 */
package app.startup2

import android.content.Context
import android.content.SharedPreferences
import app.fragment.router.AppContext
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * The count limits' int and long settings, plainly and as Rx calls. An int is kept with the time
 * it was written, so that a count reads back as a [DailyRecord].
 */
object PreferenceStore {
    private val prefs: SharedPreferences by lazy {
        AppContext.context.getSharedPreferences("count_limits", Context.MODE_PRIVATE)
    }

    /**
     * For example, key "ram" keeps its write time under "ram:time".
     */
    private fun timeKey(key: String) = "$key:time"

    fun putInt(key: String, value: Int) {
        // One edit carries both entries, so a count and its time are committed together. apply
        // writes them to disk in the background.
        prefs.edit().putInt(key, value).putLong(timeKey(key), System.currentTimeMillis()).apply()
    }

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    /** The count stored under [key] with its write time; null when none is stored. */
    fun load(key: String): DailyRecord? = Rx.getDailyRecord(key).blockingGet()

    /**
     * Same as putInt, so saving a count also refreshes its time.
     */
    fun saveCount(key: String, count: Int) = putInt(key, count)

    fun rx(): Rx = Rx

    object Rx {
        fun putInt(key: String, value: Int): Completable = Completable.fromAction { PreferenceStore.putInt(key, value) }

        fun getInt(key: String, default: Int): Single<Int> = Single.fromCallable { prefs.getInt(key, default) }

        /**
         * Writes the value only. Unlike putInt, no :time entry is stored.
         */
        fun putLong(key: String, value: Long): Completable = Completable.fromAction { prefs.edit().putLong(key, value).apply() }

        fun getLong(key: String, default: Long): Single<Long> = Single.fromCallable { prefs.getLong(key, default) }

        /** The count stored under [key] and when it was written; empty when none is stored. */
        fun getDailyRecord(key: String): Maybe<DailyRecord> = Maybe.fromCallable {
            // A count stored without a :time entry reads back with time 0.
            if (prefs.contains(key)) DailyRecord(key, prefs.getInt(key, 0), prefs.getLong(timeKey(key), 0L)) else null
        }
    }
}
