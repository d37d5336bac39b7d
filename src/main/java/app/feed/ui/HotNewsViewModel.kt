/*
 * Fetches hot news pages for one category through NewsSourceProxy and publishes each result to a
 * refresh or load-more observable, depending on the request. setCategory must run first: it stores
 * the category, looks up its session callback, prefetches an ad when none is cached, and starts a
 * refreshing load. addLoadingPlaceholders is a separate helper that splices WidgetEntry items into
 * a list while carrying the spacing across successive pages.
 */
package app.feed.ui

import java.util.concurrent.atomic.AtomicInteger
import app.ad.banner.view.AdBannerHelper
import app.ads.loader.core.AdManager
import app.base.ui.ApiViewModel
import app.config.Item
import app.config.LifecycleCallback
import app.data.model.Resource
import app.media.screen.Session
import app.news.data.NewsSourceProxy
import app.widget.data.WidgetEntry
import viewType.state.ObservableValue
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as PackedStringDecoder

class HotNewsViewModel(private val newsRepository: NewsSourceProxy) : ApiViewModel() {
    val refreshLiveData = ObservableValue<Resource<List<Item>>>()
    val loadMoreLiveData = ObservableValue<Resource<List<Item>>>()

    /**
     * Only advanced when a fetch succeeds, so after a failure the next load-more asks for the same
     * page again.
     */
    private var page = AtomicInteger(0)

    /**
     * Number of items after the last inserted placeholder, carried into the next call so the
     * spacing continues.
     */
    private var loadedCount = 0
    /**
     * Stays true until the first placeholder is inserted; while true, the gap size comes from
     * priority instead of cacheSize.
     */
    private var loading = true

    var categoryId: String = ""
        private set
    var categoryName: String = ""
        private set
    var channel: LifecycleCallback? = null
        private set
    fun setCategory(categoryId: String, categoryName: String) {
        this.categoryId = categoryId
        this.categoryName = categoryName
        channel = Session.instance.getCallback(categoryId)


        if(!AdManager.getInstance().hasCachedAd(PackedStringDecoder.decode(byteArrayOf(), 164))){
            AdManager.getInstance().prefetchAd(PackedStringDecoder.decode(byteArrayOf(), 94))
        }
        loadHotNews(true)
    }

    private fun getLoadCount(): Int {
        return if (loading) {
            Session.instance.priority
        } else {
            Session.instance.cacheSize
        }
    }

    /**
     * Returns a copy of [items] with loading entries inserted at regular intervals,
     * continuing the spacing of earlier calls unless [isRefresh] starts over.
     */
    fun addLoadingPlaceholders(isRefresh: Boolean, items: List<Any>): MutableList<Any> {
        val result = items.toMutableList()
        if (isRefresh) {
            loading = true
            loadedCount = 0
        }
        // With priority 3, cacheSize 5 and a refresh of 10 items, placeholders go in at indices 3
        // and 9, then margin reaches 15 and the loop stops.
        var margin = getLoadCount() - loadedCount
        if (margin < 0) margin = 0
        while (margin < result.size) {
            result.add(
                margin,
                WidgetEntry(
                    ByteStringDecoder.decode(byteArrayOf(), 62),
                    AdBannerHelper.createRandomView(margin + 1),
                    AdBannerHelper.createItemDecoration(margin + 1)
                )
            )
            loading = false
            margin += (1 + getLoadCount())
        }
        // Continuing that example: 12 - (15 - 5) = 2, which counts the items after the last
        // placeholder.
        loadedCount = result.size - (margin - getLoadCount())
        return result
    }

    fun loadHotNews(isRefresh: Boolean) {
        launch {
            // A refresh always restarts at page 1.
            val nextPage = if(isRefresh) 1 else page.get() + 1
            val result = newsRepository.fetchNews(categoryName, nextPage)
            if (result.isSuccess()) {
                page.set(nextPage)
            }
            if (isRefresh) {
                refreshLiveData.setValue(result)
            } else {
                loadMoreLiveData.setValue(result)
            }
        }
    }
}
