/*
 * A single instance over the cache_store preferences file, created lazily. No scheduler is set, so
 * each Single does its disk work on the thread that subscribes.
 */
package app.base.framework.core.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import app.fragment.router.AppContext
import io.reactivex.rxjava3.core.Single

/** Text values in the app's SharedPreferences, read and written as Rx Singles. */
class PreferenceStore private constructor(private val prefs: SharedPreferences) {

    fun put(key: String, value: String): Single<CacheEntry> = Single.fromCallable {
        // commit finishes the write before the entry is emitted.
        prefs.edit().putString(key, value).commit()
        CacheEntry(key, value)
    }

    /** A key with nothing kept gives no value: the Single ends with an error. */
    fun load(key: String): Single<String> = Single.fromCallable { prefs.getString(key, null) }

    companion object {
        private val store by lazy {
            PreferenceStore(AppContext.application.getSharedPreferences("cache_store", Context.MODE_PRIVATE))
        }

        fun get(): PreferenceStore = store

        /**
         * Same instance as get().
         */
        fun editor(): PreferenceStore = store
    }
}
