/*
 * Holds widget items capped at eight, plus a status and summary that the items setter recomputes
 * on every assignment; status stays LOADING until items are first set.
 */
package app.widget.data

import app.config.Item

class WidgetData {
    var items: List<Item>? = null
        set(value) {
            // Longer lists keep only their first eight, so twelve items become items 0 to 7.
            field = if (value?.size?: 0 > 8) {
                value?.subList(0, 8)
            } else {
                value
            }
            status = if (field.isNullOrEmpty()) DATA_STATUS_EMPTY else DATA_STATUS_READY
            updateSummary()
        }

    var title: String = ""
    var status: Int = DATA_STATUS_LOADING
    var summary = ""
        private set

    fun updateSummary() {
        summary = items?.getOrNull(0)?.category ?: ""
    }

    companion object {
        const val DATA_STATUS_LOADING = 1
        const val DATA_STATUS_EMPTY = 2
        const val DATA_STATUS_READY = 3
    }
}
