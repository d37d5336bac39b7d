/*
 * Keeps its rows in a list that each change replaces with a new one.
 */
package app.ui.ad.adapter.base

import app.list.adapter.BaseAdapter2

/** A news list's adapter: the first page replaces its rows, each further page is appended. */
open class PageAdapter : BaseAdapter2() {
    fun replaceItems(list: List<Any>) {
        // A copy, so later changes to the caller's list do not reach the adapter.
        items = list.toList()
        notifyDataSetChanged()
    }

    fun appendItems(list: List<Any>) {
        // For example, 20 rows plus 10 more reports 10 rows inserted starting at position 20.
        val start = items.size
        items = items + list
        notifyItemRangeInserted(start, list.size)
    }
}
