// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, not served): load-more state of an adapter.
// When the last item is bound and loading more is enabled, the listener is asked once for the next page;
// loadMoreComplete() lets it ask again, loadMoreEnd() stops it.
package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.listener.OnLoadMoreListener

class BaseLoadMoreModule {
    var isEnableLoadMore: Boolean = false
    private var listener: OnLoadMoreListener? = null
    private var loading = false
    private var ended = false

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        // Only stores the listener; the library's setter also turns isEnableLoadMore on.
        this.listener = listener
    }

    fun loadMoreComplete() {
        loading = false
    }

    fun loadMoreEnd() {
        loading = false
        ended = true
    }

    internal fun onLastItemBound() {
        val current = listener ?: return
        if (!isEnableLoadMore || loading || ended) return
        loading = true
        current.onLoadMore()
    }
}
