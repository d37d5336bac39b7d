// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, not served): asks for the next page.
package com.chad.library.adapter.base.listener

fun interface OnLoadMoreListener {
    fun onLoadMore()
}
