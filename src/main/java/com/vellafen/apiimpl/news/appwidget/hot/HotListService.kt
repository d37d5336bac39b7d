/*
 * Supplies the row views for the hot-list widget's collection. The service returns a factory that
 * copies the shared state from HotWidgetProvider when it is created and on each data-set change.
 * From that copy it builds one HotListItemViews per position. The row count is fixed, so positions
 * with no item are still bound, with a null item.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as SecondaryStringDecoder
import app.module.base.biz.news.NewsLogger
import app.config.Item
import app.widget.hot.HotListItemViews

class HotListService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return HotListFactory(this)
    }

    class HotListFactory(context: Context) : RemoteViewsFactory {
        private var widgetId: Int = 0
        private var items: List<Item>? = null

        /**
         * Always 8, whatever the list size, so with four items positions 4 to 7 reach getViewAt
         * with no item.
         */
        override fun getCount(): Int = 8

        /**
         * Ids are simply positions, consistent with hasStableIds returning false.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewAt(position: Int): RemoteViews {
            // getOrNull gives null both when no list has been copied yet and when the position is
            // past the end, e.g. position 6 with a four-item list.
            val item = items?.getOrNull(position)
            NewsLogger.log(
                SecondaryStringDecoder.decode(byteArrayOf(), 214),
                ByteStringDecoder.decode(byteArrayOf(), 213) + item
            )

            val views = HotListItemViews()
            views.bindItemOrStatus(position, item, widgetId)
            return views
        }

        override fun getViewTypeCount(): Int = 1

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun onCreate() {
            NewsLogger.log(
                ByteStringDecoder.decode(byteArrayOf(), 248),
                SecondaryStringDecoder.decode(byteArrayOf(), 136)
            )
            HotWidgetProvider.getState().run {
                // widgetId takes the state's status field, the value setPendingRefresh writes, and
                // each row receives it as its third binding argument.
                widgetId = status
                this@HotListFactory.items = this.items
            }
        }

        override fun onDataSetChanged() {
            NewsLogger.log(
                ByteStringDecoder.decode(byteArrayOf(), 163),
                SecondaryStringDecoder.decode(byteArrayOf(), 244)
            )
            HotWidgetProvider.getState().run {
                // Copying again here is how rows pick up new items or status after
                // notifyWidgetDataChanged, since the factory keeps its own references between
                // calls.
                widgetId = status
                this@HotListFactory.items = this.items
            }
        }

        override fun onDestroy() {
            NewsLogger.log(
                ByteStringDecoder.decode(byteArrayOf(), 38),
                SecondaryStringDecoder.decode(byteArrayOf(), 85)
            )

        }

        companion object {
            private val TAG = ByteStringDecoder.decode(byteArrayOf(), 65)
        }
    }
}
