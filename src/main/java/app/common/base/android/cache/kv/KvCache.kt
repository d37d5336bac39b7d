/*
 * Hands out the shared key-value store and builds its keys by passing straight through to KvStore.
 */
package app.common.base.android.cache.kv

import app.data.store.local.kv.prefs.KvStore

/** The app's key-value store (KvStore) under this package's name. */
object KvCache {
    val store: KvStore get() = KvStore.get()

    fun buildKey(vararg parts: String): String = KvStore.buildKey(*parts)
}
