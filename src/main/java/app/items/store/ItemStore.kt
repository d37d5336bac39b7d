/*
 * Keeps one app-wide, insertion-ordered list of home tabs; getInstance hands back the same lazily
 * made store every time.
 */
package app.items.store

import app.tabs.host.item.TabItem

/** The home tabs, in the order they were added. */
class ItemStore private constructor() {
    /**
     * Public and mutable, and duplicates are kept.
     */
    val items = mutableListOf<TabItem>()

    fun addItem(item: TabItem) {
        items.add(item)
    }

    companion object {
        private val store by lazy { ItemStore() }

        fun getInstance(): ItemStore = store
    }
}
