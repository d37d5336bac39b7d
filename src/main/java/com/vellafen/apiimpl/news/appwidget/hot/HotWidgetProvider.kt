/*
 * Runs the hot-list home-screen widget through the AppWidgetProvider callbacks and holds the
 * shared WidgetData that the list factory reads. Enabling schedules retry work, disabling cancels
 * all scheduled work, and updates push a freshly built HotWidgetViews to each widget id. One
 * broadcast action requests a refresh only when no items are held, and it always enqueues the next
 * timed fetch. The companion keeps a single WidgetData in an AtomicReference, and its setters
 * change that object in place.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as SecondaryStringDecoder
import app.module.base.biz.news.NewsLogger
import app.config.Item
import app.widget.update.WidgetUpdater
import app.widget.hot.HotWidgetViews
import app.news.appwidget.hot.worker.WidgetWorkScheduler
import app.widget.data.WidgetData
import java.util.concurrent.atomic.AtomicReference

/**
 * 实现 widget 生命周期
 *
 */
class HotWidgetProvider : AppWidgetProvider() {

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        NewsLogger.log(
            ByteStringDecoder.decode(byteArrayOf(), 152),
            ByteStringDecoder.decode(byteArrayOf(), 77)
        )
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        NewsLogger.log(
            ByteStringDecoder.decode(byteArrayOf(), 10),
            ByteStringDecoder.decode(byteArrayOf(), 131)
        )
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        NewsLogger.log(
            SecondaryStringDecoder.decode(byteArrayOf(), 230),
            ByteStringDecoder.decode(byteArrayOf(), 95)
        )
        WidgetWorkScheduler.cancelAll()
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        NewsLogger.log(
            ByteStringDecoder.decode(byteArrayOf(), 188),
            ByteStringDecoder.decode(byteArrayOf(), 58)
        )
        // The platform calls onEnabled when the first instance of this widget is added and
        // onDisabled when the last one is removed, so scheduling and cancelling pair up.
        WidgetWorkScheduler.scheduleRetry()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // The base class sees every intent first. A null context or intent, or a missing action,
        // then ends processing before the action is logged.
        if (context == null || intent == null) {
            return
        }
        val action = intent.action ?: return
        NewsLogger.log(
            ByteStringDecoder.decode(byteArrayOf(), 63),
            ByteStringDecoder.decode(byteArrayOf(), 126) + action
        )
        // Only this one action is acted on, and any other action is just logged.
        if (action == ByteStringDecoder.decode(byteArrayOf(), 2)) {
            Companion.run {
                // The != true test treats a null list and an empty list alike, so either one leads
                // to a refresh, while a non-empty list skips straight to scheduling the next
                // fetch.
                if (getState().items?.isNotEmpty() != true) {
                    // 刷新
                    setPendingRefresh(1)
                    // UI 变为刷新中
                    WidgetUpdater.update()
                    // 拉数据
                    WidgetUpdater.notifyWidgetDataChanged()
                }
                // 下次拉数据的时间
                WidgetWorkScheduler.enqueueTimeWorker()
            }
        }
    }

    override fun onRestored(
        context: Context?,
        oldWidgetIds: IntArray?,
        newWidgetIds: IntArray?
    ) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        NewsLogger.log(
            SecondaryStringDecoder.decode(byteArrayOf(), 217),
            SecondaryStringDecoder.decode(byteArrayOf(), 158)
        )
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        NewsLogger.log(
            SecondaryStringDecoder.decode(byteArrayOf(), 176),
            SecondaryStringDecoder.decode(byteArrayOf(), 112)
        )
        // A null argument returns here after the super call and the log, so no widget is redrawn.
        if (context == null || appWidgetManager == null || appWidgetIds == null) {
            return
        }
        // Each id gets its own views object, filled by update() before it is handed to the
        // manager.
        appWidgetIds.forEach { appWidgetId ->
            val views = HotWidgetViews().apply {
                update()
            }
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * 通过它实现刷新
     */
    companion object {
        /**
         * Starts holding a WidgetData, and the setters change fields on that instance rather than
         * replacing it, so anyone holding the object returned by getState sees later changes.
         */
        private val stateRef = AtomicReference<WidgetData>(WidgetData())

        private val TAG = ByteStringDecoder.decode(byteArrayOf(), 237)

        init {
            ByteStringDecoder.decode(byteArrayOf(), 0)
            ByteStringDecoder.decode(byteArrayOf(), 16)
        }

        fun getState(): WidgetData {
            // The fallback runs only if the reference holds null, storing and returning a new
            // WidgetData.
            return stateRef.get() ?: WidgetData().also {
                stateRef.set(it)
            }
        }

        fun setLabel(label: String?) {
            // A null label is replaced with the empty literal, so title is never set to null.
            getState().title = label ?: ""
        }

        fun setItems(items: List<Item>?) {
            getState().items = items
        }

        /**
         * status also serves as the widgetId read by the list factory, and the receive path sets
         * it to 1 to mark a pending refresh.
         */
        fun setPendingRefresh(status: Int) {
            getState().status = status
        }
    }
}
