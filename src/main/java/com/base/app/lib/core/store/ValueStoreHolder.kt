/*
 * A single process-wide store backed by a plain HashMap, shared by every caller of getStore.
 */
package com.base.app.lib.core.store

/** The app's in-memory value store, which hands values (such as a page's fragment) to the next page: reading one takes it. */
object ValueStoreHolder {
    private val store = ValueStore()

    fun getStore(): ValueStore = store

    class ValueStore {
        private val values = HashMap<String, Any?>()

        fun put(key: String, value: Any?) {
            values[key] = value
        }

        /**
         * remove returns the value and deletes the entry, so a second get of the same key gives
         * null, the same as a stored null.
         */
        fun get(key: String): Any? = values.remove(key)
    }
}
