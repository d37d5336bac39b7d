package app.data.store.local.kv.prefs

import app.fragment.router.PrefsStore
import io.reactivex.rxjava3.core.Single

/** The app's key-value store (the app's preferences), read and written as Rx singles. */
class KvStore private constructor() {
    fun getInt(key: String, default: Int = 0): Single<Int> = Single.fromCallable { PrefsStore.prefs.getInt(key, default) }

    fun getLong(key: String, default: Long): Single<Long> = Single.fromCallable { PrefsStore.getLong2(key, default) }

    fun putLong(key: String, value: Long): Single<Boolean> =
        Single.fromCallable { PrefsStore.prefs.edit().putLong(key, value).commit() }

    companion object {
        private val INSTANCE = KvStore()

        fun get(): KvStore = INSTANCE

        /** One key made of its parts. */
        fun buildKey(vararg parts: String): String = parts.joinToString("")
    }
}
