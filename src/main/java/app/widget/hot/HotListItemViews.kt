/*
 * Builds one row of the hot-search widget list as a RemoteViews inflated from
 * LayoutIds.itemLayout, showing either a ranked entry or a status message in the same row.
 * bindItemOrStatus picks the branch. bindItem shows the item root, hides the status text and
 * attaches a fill-in intent carrying the category. bindStatus does the reverse. Each branch sets
 * the visibility of both views, so whichever branch ran last decides what the row shows.
 */
package app.widget.hot

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.config.Item
import app.fragment.router.AppContext
import app.news.impl.LayoutIds
import app.news.impl.PageType
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder

/**
 * 列表Item
 */
internal class HotListItemViews : RemoteViews(
    AppContext.shared.context.packageName,
    LayoutIds.itemLayout
) {

    /**
     * 热搜项
     * @param position 位置，为0时显示首位标签
     * @param item 数据
     */
    fun bindItem(position: Int, item: Item) {
        setViewVisibility(PageType.itemRoot, View.VISIBLE)
        setViewVisibility(PageType.statusText, View.GONE)
        // The rank shown is one-based: position 0 displays "1", then a decoded text, then the
        // category.
        setTextViewText(PageType.titleText, (position + 1).toString() + StringDecoder.decode(byteArrayOf(), 209) + (item.category))
        setViewVisibility(PageType.rankBadge, if (position == 0) View.VISIBLE else View.GONE)
        val intent = Intent()
        val extras = Bundle()
        extras.putString(TextDecoder.decode(byteArrayOf(), 22), item.category)
        intent.putExtras(extras)
        // Android merges this fill-in intent into the list's pending-intent template from
        // HotWidgetViews.bindNewsList, so tapping the row delivers the category under a decoded
        // key.
        setOnClickFillInIntent(PageType.itemRoot, intent)
    }

    /**
     * 显示状态文本
     * @param status 状态
     */
    fun bindStatus(status: Int) {
        setViewVisibility(PageType.itemRoot, View.GONE)
        setViewVisibility(PageType.statusText, View.VISIBLE)
        setTextViewText(
            PageType.statusText,
            when (status) {
                1 -> {
                    TextDecoder.decode(byteArrayOf(), 18)
                }
                // Status 1 and 2 each map to a decoded message; any other value leaves the status
                // line empty.
                2 -> {
                    StringDecoder.decode(byteArrayOf(), 135)
                }
                else -> ""
            }
        )
    }

    /**
     * 展示热搜项或状况
     * @param position 位置
     * @param item 数据，为空时展示状态
     * @param status 状态
     */
    fun bindItemOrStatus(position: Int, item: Item?, status: Int) {
        val category = item?.category
        // An item whose category is null or empty is treated like a missing item, so the row falls
        // back to the status text.
        if (item != null && !category.isNullOrEmpty()) {
            bindItem(position, item)
        } else {
            bindStatus(status)
        }
    }
}
