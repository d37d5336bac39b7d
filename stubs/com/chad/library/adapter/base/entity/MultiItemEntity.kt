// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, not served): a list item that names its view type.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
