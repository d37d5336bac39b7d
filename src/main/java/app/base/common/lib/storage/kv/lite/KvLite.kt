/*
 * Exposes one SharedPreferences file through the Async instance. Every operation is a Single or a
 * Maybe subscribed on the io scheduler, so the disk work leaves the caller's thread.
 */
package app.base.common.lib.storage.kv.lite

import android.content.Context
import app.fragment.router.AppContext
import app.weather.core.common.storage.kv.CacheEntry
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** A small key-value store in the app's preferences. */
object KvLite {
    private const val FILE = "kv_lite"

    private val prefs
        get() = AppContext.context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /** The store's reads and writes as Singles that run off the main thread. */
    val async = Async()

    class Async internal constructor() {
        /** The stored text, or an error when nothing is stored under the key. */
        fun getKv(key: String): Single<String> = Single.fromCallable {
            // A value stored by putKv(key, Any) comes back here as its wrapped JSON text.
            prefs.getString(key, null) ?: throw NoSuchElementException("no value for $key")
        }.subscribeOn(Schedulers.io())

        fun putKv(key: String, value: String): Single<Boolean> = Single.fromCallable {
            // commit writes synchronously and reports success, which is acceptable here because it
            // runs on io.
            prefs.edit().putString(key, value).commit()
        }.subscribeOn(Schedulers.io())

        /** Stores a value as JSON with the time of writing, for getKvRaw. */
        fun putKv(key: String, value: Any): Single<Boolean> = Single.fromCallable {
            // The value is serialised twice: first it becomes JSON text, then the entry holding
            // the key, that text and the time is stored as JSON again.
            val entry = CacheEntry(key, Gson().toJson(value), System.currentTimeMillis())
            prefs.edit().putString(key, Gson().toJson(entry)).commit()
        }.subscribeOn(Schedulers.io())

        /** The entry that putKv(key, Any) stored, or nothing. */
        fun getKvRaw(key: String): Maybe<CacheEntry> = Maybe.fromCallable {
            // A null read makes the Maybe complete empty. Text that Gson cannot parse as an entry
            // makes the Maybe fail.
            prefs.getString(key, null)?.let { Gson().fromJson(it, CacheEntry::class.java) }
        }.subscribeOn(Schedulers.io())
    }
}
