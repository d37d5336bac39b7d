package app.core.util.common.store

import app.store.json.CacheStore

/** Access to the app's JSON record store (records kept in the shared preferences). */
object AdSlot2 {
    /** The store: get(key, type) and put(key, record), each as a Single. */
    val apiLazy: CacheStore by lazy { CacheStore }
}
