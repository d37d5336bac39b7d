/*
 * Adds load-more to SwipeRefreshLayout. Each added child is searched for a RecyclerView, and a
 * scroll listener on that list fires loadListener once it can no longer scroll down. loadState
 * gates the listener: only NORMAL allows a load, and a refresh puts the state back to NORMAL.
 */
package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull-to-refresh layout that also loads more: when its list is scrolled to the end, it calls
 * the load listener once, until [loadState] is set again or a refresh starts (NO_MORE stops further
 * loads until then).
 */
class XSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    enum class LoadState { NORMAL, LOADING, NO_MORE }

    var loadState: LoadState = LoadState.NORMAL

    private var loadListener: (() -> Unit)? = null

    fun setOnLoadListener(listener: () -> Unit) {
        loadListener = listener
    }

    fun isLoading(): Boolean = loadState == LoadState.LOADING

    override fun setRefreshing(refreshing: Boolean) {
        // Starting a refresh also clears NO_MORE, so loading can resume after new data.
        if (refreshing) loadState = LoadState.NORMAL
        super.setRefreshing(refreshing)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Each added child with a RecyclerView inside gets its own listener; children without one
        // add nothing.
        findList(child)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom. Moving to LOADING first keeps
                // further scroll events from calling the listener again.
                if (loadState == LoadState.NORMAL && !isRefreshing && !recyclerView.canScrollVertically(1)) {
                    loadState = LoadState.LOADING
                    loadListener?.invoke()
                }
            }
        })
    }

    /**
     * Depth-first search that returns the first RecyclerView found, or null when none exists.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
