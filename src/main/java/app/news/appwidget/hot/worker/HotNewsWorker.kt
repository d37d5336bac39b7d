/*
 * Fetches the default news config, gives its data list to the hot widget provider, then redraws
 * the hot widgets on the main thread. As a BaseOperations subclass it supplies a per-attempt
 * timeout and a suspend body that reports success.
 */
package app.news.appwidget.hot.worker

import app.base.holder.ops.BaseOperations
import app.base.logging.route.SRouteKey
import app.cache.CacheConfig
import app.widget.update.WidgetUpdater
import app.news.cache.NewsConfig
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as ByteTextDecoder
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 请求热点新闻数据并刷新小部件
 */
class HotNewsWorker : BaseOperations() {

    /**
     * Ignores the attempt number, so every attempt gets the same cache TTL.
     */
    override fun timeoutFor(attempt: Int): Long {
        return CacheConfig.instance.ttlMillis
    }

    override suspend fun awaitResult(): Boolean {
        SRouteKey.log(
            ByteStringDecoder.decode(byteArrayOf(), 182),
            ByteTextDecoder.decode(byteArrayOf(), 90)
        )
        val resource = NewsConfig.requireInstance().fetchDefaultConfig()

        val list = resource.data

        // Items are set before the update below so the redrawn widget reads the new list.
        HotWidgetProvider.setItems(list)

        withContext(Dispatchers.Main) {
            WidgetUpdater.update()
            WidgetUpdater.notifyWidgetDataChanged()
        }
        return true
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 130)
        }
    }
}
