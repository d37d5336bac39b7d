package app.base.common.lib.storage.kv.lite

import android.content.Context
import app.fragment.router.AppContext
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
            prefs.getString(key, null) ?: throw NoSuchElementException("no value for $key")
        }.subscribeOn(Schedulers.io())

        fun putKv(key: String, value: String): Single<Boolean> = Single.fromCallable {
            prefs.edit().putString(key, value).commit()
        }.subscribeOn(Schedulers.io())
    }
}
