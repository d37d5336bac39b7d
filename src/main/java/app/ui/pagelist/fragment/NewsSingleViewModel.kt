/*
 * Loads paged news for a list screen, publishes it through two LiveData streams, and splices ad
 * widget entries into list pages. loadNews picks the page number and fetches it. A refresh goes to
 * historyFlow and later pages go to newsFlow, with the ad cache topped up before and after each
 * fetch. insertAds keeps spacing state across calls, so pages must be passed in display order, and
 * a refresh must pass isRefresh to reset it.
 */
package app.ui.pagelist.fragment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ad.banner.view.AdBannerHelper
import app.news.data.NewsSource
import app.widget.data.WidgetEntry
import app.media.screen.Session
import app.config.KeyValue
import app.config.Item
import app.config.LifecycleCallback
import app.ads.loader.core.AdManager
import app.data.model.Resource
import app.base.ui.ApiViewModel
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import java.util.concurrent.atomic.AtomicInteger

class NewsSingleViewModel(private val repository: NewsSource) : ApiViewModel() {
    val historyFlow = MutableLiveData<Resource<List<Item>>>()
    val newsFlow = MutableLiveData<Resource<List<Item>>>()
    /**
     * Last page that loaded successfully; non-refresh loads request the one after it.
     */
    private var pageCounter = AtomicInteger(0)
    private var firstPage = true
    /**
     * Items left after the last inserted ad, carried into the next page so that ad spacing stays
     * even across pages.
     */
    private var historyOffset = 0

    /**
     * The first ad is placed by the priority value, and every later ad is spaced by cacheSize.
     */
    private val pageIndex get() =
        if (firstPage) Session.instance.priority else Session.instance.cacheSize

    suspend fun loadHistory(userToken: String, errorPassthru: KeyValue?) {
        repository.fetchNewsWithFilter(userToken, errorPassthru).let {
            // A null or empty result posts nothing, so historyFlow keeps its previous value.
            if (!it.isNullOrEmpty()) historyFlow.postValue(Resource.success(it))
        }
    }

    fun insertAds(context: Context, isRefresh: Boolean, source: List<Any>): List<Any> {
        if (Session.instance.debugMode) return source
        val resultContainer = source.toMutableList()
        if (isRefresh) {
            firstPage = true
            historyOffset = 0
        }
        // With priority 3, cacheSize 5, historyOffset 0 and ten items, ads go in at 3 and 9 and
        // idx ends at 15. historyOffset becomes 12 - 10 = 2, so the next page's first ad lands at
        // 5 - 2 = 3.
        val firstEntry = pageIndex - historyOffset
        val firstOrInitialLoop = if (firstEntry<0) 0 else firstEntry
        var idx = firstOrInitialLoop
        while (idx < resultContainer.size) {
            val headerId = idx + 1
            resultContainer.add(idx, WidgetEntry(StringDecoder.decode(byteArrayOf(), 148), AdBannerHelper.createRandomView(headerId), AdBannerHelper.createItemDecoration(headerId)))
            firstPage = false
            idx = pageIndex + headerId
        }
        // When no ad fits, this adds the whole page size to historyOffset.
        historyOffset = resultContainer.size - (idx - pageIndex)
        return resultContainer
    }

    fun loadNews(userToken: String, isRefresh: Boolean, errorPassthru: KeyValue?) {
        launch {
            if (!Session.instance.debugMode) {
                // One more ad is prefetched only when fewer than two are cached.
                val adsToRequest = 2 - AdManager.getInstance().getAdCount(StringDecoder2.decode(byteArrayOf(), 2))
                if (adsToRequest >= 1) {
                    AdManager.getInstance().prefetchAd(StringDecoder2.decode(byteArrayOf(), 87))
                }
            }
            val page = if (isRefresh) 1 else pageCounter.get() + 1
            val result = repository.fetchNewsPage(userToken, errorPassthru, page)
            // The counter advances only on success, so a failed page is requested again.
            if (result.isSuccess()) pageCounter.set(page)
            if (isRefresh) {
                historyFlow.postValue(result)
                if (!result.isSuccess()) loadHistory(userToken, errorPassthru)
            } else {
                newsFlow.postValue(result)
            }
            if (!Session.instance.debugMode) {
                val adsToRequest = 4 - AdManager.getInstance().getAdCount(StringDecoder2.decode(byteArrayOf(), 72))
                if (adsToRequest >= 1) {
                    AdManager.getInstance().prefetchAd(StringDecoder.decode(byteArrayOf(), 192))
                }
            }
        }
    }

    fun findNews(id: String): LifecycleCallback? = Session.instance.getCallback(id)

    companion object {
        // Two constants are decoded when the class loads; the results are not used.
        init {
            StringDecoder.decode(byteArrayOf(), 108)
            StringDecoder.decode(byteArrayOf(), 220)
        }
    }
}
