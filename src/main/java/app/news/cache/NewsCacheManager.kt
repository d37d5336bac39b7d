/*
 * Prefetches a news tab list and the items of its first tab in the background, keeping both in
 * memory on one shared instance. prefetchNews launches cache on ScopeHelper, and cache skips the
 * work when the current channel equals cachedTabId and the time since the stored timestamp is
 * below Session's cacheSize. Otherwise cacheTab and then cacheItems run, each reusing its
 * in-memory list while the channel is unchanged. A non-empty item list records the channel and the
 * current time, which the next run compares against.
 */
package app.news.cache

import app.data.model.ResultCallback2 as ResultConsumer
import app.config.Item
import app.config.KeyValue
import app.fragment.router.PrefsStore
import app.logging2.log
import app.module.base.biz.news.NewsLogger
import app.network.http.ScopeHelper
import app.media.screen.Session
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 新闻缓存管理器
 */
class NewsCacheManager private constructor() {
    /**
     * Holds the last non-empty tab list; cacheTab reuses it only while the channel still equals
     * cachedTabId.
     */
    private var cachedTabItems: List<KeyValue>? = null
    /**
     * Set only when a run ends with non-empty items; it gates both list reuse and the time-window
     * skip.
     */
    private var cachedTabId: String = ""
    private var cachedKey: String? = null
    private var cachedItems: List<Item>? = null
    /**
     * Set at the start of cache and reset before each of its returns, so prefetchNews ignores
     * calls made during a run.
     */
    private val loading = AtomicBoolean(false)

    fun getCachedTabItems(): List<KeyValue>? = cachedTabItems
    fun getCachedTabId(): String = cachedTabId
    fun getCachedKey(): String? = cachedKey
    fun getCachedItems(): List<Item>? = cachedItems
    /**
     * Milliseconds from Date().time, read from PrefsStore under the same key setCacheTime writes.
     */
    val cacheTime: Long
        get() = PrefsStore.getLong2(StringDecoder.decode(byteArrayOf(), 223))
    private fun setCacheTime(time: Long) {
        PrefsStore.save(StringDecoder.decode(byteArrayOf(), 223), time)
    }

    /**
     * 异步缓存新闻，完成后通过回调返回是否缓存成功
     */
    fun prefetchNews(source: String, listener: ResultConsumer<Boolean>? = null) {
        // A call made during a run returns without invoking listener at all.
        if (loading.get()) {
            NewsLogger.log(StringDecoder.decode(byteArrayOf(), 233), StringDecoder.decode(byteArrayOf(), 243))
            return
        }
        ScopeHelper.launch {
            val result = cache(source)
            listener?.accept(result)
        }
    }

    /**
     * Only the items and their key are dropped, so a later run on the same channel refetches items
     * but can still be skipped by the time window.
     */
    fun clear() {
        NewsLogger.log(StringDecoder.decode(byteArrayOf(), 81), StringDecoder.decode(byteArrayOf(), 3))
        cachedKey = null
        cachedItems = null
    }

    private suspend fun cache(source: String): Boolean {
        NewsLogger.log(StringDecoder2.decode(byteArrayOf(), 193), StringDecoder.decode(byteArrayOf(), 135))
        loading.set(true)

        val loadManager = NewsLoadManager.getInstance()
        val channel = loadManager.getCurrentChannel()

        val now = Date().time
        // Example: stored time 10000 and now 70000 give 60000; with cacheSize 120000 on the same
        // channel, the run is skipped.
        val elapseTime = now - cacheTime
        val cacheSize = Session.instance.cacheSize

        // 同一频道且距上次缓存未超过时限，不再重新缓存
        if (channel == cachedTabId && elapseTime < cacheSize) {
            NewsLogger.warn(
                StringDecoder.decode(byteArrayOf(), 137),
                StringDecoder2.decode(byteArrayOf(), 124) + elapseTime +
                    StringDecoder2.decode(byteArrayOf(), 188) + cacheSize +
                    StringDecoder.decode(byteArrayOf(), 20)
            )
            loading.set(false)
            NewsLogger.log(StringDecoder.decode(byteArrayOf(), 168), StringDecoder.decode(byteArrayOf(), 215) + false)
            return false
        }

        val tabItems = cacheTab(source, channel)
        if (tabItems.isNullOrEmpty()) {
            NewsLogger.warn(StringDecoder2.decode(byteArrayOf(), 61), StringDecoder2.decode(byteArrayOf(), 105))
            loading.set(false)
            NewsLogger.log(StringDecoder.decode(byteArrayOf(), 168), StringDecoder.decode(byteArrayOf(), 215) + false)
            return false
        }

        // Only the first tab's items are prefetched.
        val firstTab = tabItems[0]
        val items = cacheItems(source, channel, firstTab)
        // On empty items neither the channel nor the time is updated, so the previous window stays
        // in force.
        val result = if (!items.isNullOrEmpty()) {
            cachedTabId = channel
            setCacheTime(Date().time)
            true
        } else {
            false
        }
        loading.set(false)
        NewsLogger.log(StringDecoder.decode(byteArrayOf(), 168), StringDecoder.decode(byteArrayOf(), 215) + result)
        return result
    }

    private suspend fun cacheTab(source: String, channel: String): List<KeyValue>? {
        val tab = if (channel == cachedTabId) cachedTabItems else null
        if (tab != null) return tab

        val loadManager = NewsLoadManager.getInstance()
        val retryCount = Session.instance.retryCount
        val result = loadManager.fetchNewsList(source, retryCount)
        val list = result.data
        if (list != null && list.isNotEmpty()) {
            // Null or empty results leave the previous list in place but are still returned, so
            // cache reports failure.
            cachedTabItems = list
        }
        return list
    }

    private suspend fun cacheItems(source: String, channel: String, tab: KeyValue?): List<Item>? {
        val items = if (channel == cachedTabId) cachedItems else null
        if (items != null) return items

        val loadManager = NewsLoadManager.getInstance()
        val result = loadManager.loadNews(source, tab, 1)
        val list = result.data
        if (list != null && list.isNotEmpty()) {
            // The tab's value is kept as cachedKey next to the items it produced.
            cachedKey = tab?.value
            cachedItems = list
        }
        return list
    }

    companion object {
        /**
         * The private constructor makes this lazily created instance the only one, and getInstance
         * returns it.
         */
        val sharedInstance: NewsCacheManager by lazy { NewsCacheManager() }

        fun getInstance(): NewsCacheManager = sharedInstance

        init {
            StringDecoder.decode(byteArrayOf(), 12)
            StringDecoder2.decode(byteArrayOf(), 16)
        }
    }
}
