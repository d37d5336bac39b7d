// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, not served): an adapter that implements this
// marker gets a load-more module.
package com.chad.library.adapter.base.module

interface LoadMoreModule
