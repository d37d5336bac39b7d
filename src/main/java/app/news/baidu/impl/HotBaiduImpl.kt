/*
 * Loads hot news items from the Baidu content SDK as a HotNewsSource. Both public loaders switch
 * to the IO dispatcher and get the app id through Session's first observer and its interceptor,
 * returning an error Resource as soon as any link is missing. They then call fetchNews, which
 * suspends while NativeCPUManager loads. The SDK result reaches CpuAdListener, which resumes the
 * coroutine through ContinuationCallback. A null result is turned into an error Resource.
 */
package app.news.baidu.impl

import app.ad.banner.view.CpuAdBridge.CpuAdListener
import app.config.Item
import app.config.KeyValue
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.data.model.Resource
import app.data.model.ResultCallback2
import app.fragment.router.AppContext
import app.fragment.router.PrefsStore
import app.media.screen.Session
import app.news.data.HotNewsSource
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HotBaiduImpl : HotNewsSource {
    /**
     * Requests a single item from HOT_NEWS_SOURCE with list scene 19, and gives each missing
     * prerequisite its own decoded error message.
     */
    override suspend fun loadHot(): Resource<List<Item>> {
        return withContext(Dispatchers.IO) {
            val c = Session.instance.getFirstObserver()
                ?: return@withContext Resource.error(msg = StringDecoder.decode(byteArrayOf(), 212))
            val baidu = c.interceptor
                ?: return@withContext Resource.error(msg = StringDecoder2.decode(byteArrayOf(), 209))
            val appId = baidu.appId
            // isNullOrEmpty rejects both a null and an empty app id before the SDK is created.
            if (appId.isNullOrEmpty()) return@withContext Resource.error(msg = StringDecoder.decode(byteArrayOf(), 48))
            fetchNews(1, appId, HOT_NEWS_SOURCE, 19, null)
                ?: Resource.error(msg = StringDecoder2.decode(byteArrayOf(), 25))
        }
    }

    companion object {
        /**
         * The value of each KeyValue is later parsed as the page size passed to loadAd.
         */
        private val HOT_NEWS_SOURCE = KeyValue(StringDecoder.decode(byteArrayOf(), 45), StringDecoder2.decode(byteArrayOf(), 37))
        private val HOT_NEWS_SOURCE_BACKUP = KeyValue(StringDecoder2.decode(byteArrayOf(), 100), StringDecoder2.decode(byteArrayOf(), 158))

        init {
            StringDecoder.decode(byteArrayOf(), 69)
        }
    }

    /**
     * 请求热点新闻
     * @param adCount 请求数量
     * @param appId 请求的app id
     * @param adSource 请求的新闻源
     * @param scene 热点新闻类别
     * @param keyword 关键字
     */
    private suspend fun fetchNews(adCount: Int, appId: String, adSource: KeyValue, scene: Int, keyword: String?): Resource<List<Item>>? {
        // The coroutine stays suspended until ContinuationCallback.accept resumes it with the
        // listener's result.
        return suspendCoroutine { continuation ->
            val manager = NativeCPUManager(
                AppContext.context, 
                appId, 
                CpuAdListener("", adSource, ContinuationCallback(continuation))
            )
            val builder = CPUAdRequest.Builder()
            builder.setDownloadAppConfirmPolicy(1)
            
            val prefs = PrefsStore
            // The user id is persisted so that later requests reuse the same id; a new one is
            // generated only when the stored string is empty.
            var customUserId = prefs.getString2(StringDecoder.decode(byteArrayOf(), 191))
            // 没有保存的用户 id 时生成一个并保存
            if (customUserId.isEmpty()) {
                // The UUID string is trimmed to its first 16 characters after the replace.
                customUserId = UUID.randomUUID().toString()
                    .replace(StringDecoder2.decode(byteArrayOf(), 129), "", false)
                    .substring(0, 16)
                prefs.save(StringDecoder.decode(byteArrayOf(), 158), customUserId)
            }
            builder.setCustomUserId(customUserId)
            builder.setListScene(scene)
            if (!keyword.isNullOrEmpty()) {
                builder.setKeyWords(keyword)
            }
            builder.addExtra(StringDecoder.decode(byteArrayOf(), 3), StringDecoder2.decode(byteArrayOf(), 163))
            
            val priority = Session.instance.sharedPriority
            // Maps 0 to REGULAR, 1 to LARGE and 2 to EXTRA_LARGE; any other value, such as -1 or
            // 3, falls back to REGULAR.
            val fontSize = when (priority) {
                0 -> CpuLpFontSize.REGULAR
                1 -> CpuLpFontSize.LARGE
                2 -> CpuLpFontSize.EXTRA_LARGE
                else -> CpuLpFontSize.REGULAR
            }
            builder.setLpFontSize(fontSize)
            
            manager.setRequestParameter(builder.build())
            // The SDK request times out after 10000 ms, which is 10 seconds.
            manager.setRequestTimeoutMillis(10000)
            // A value of "1001" gives page size 1001, while a non-numeric value falls back to
            // 1022.
            val pageSize = adSource.value.toIntOrNull() ?: 1022
            manager.loadAd(adCount, pageSize, true)
        }
    }
    
    /**
     * 请求热点新闻
     * @param keyword 关键词
     */
    override suspend fun loadHotNews(keyword: String, count: Int): Resource<List<Item>> {
        return withContext(Dispatchers.IO) {
            val c = Session.instance.getFirstObserver()
                ?: return@withContext Resource.error(msg = StringDecoder.decode(byteArrayOf(), 171))
            val baidu = c.interceptor
                ?: return@withContext Resource.error(msg = StringDecoder.decode(byteArrayOf(), 37))
            val appId = baidu.appId
            if (appId.isNullOrEmpty()) return@withContext Resource.error(msg = StringDecoder2.decode(byteArrayOf(), 161))
            fetchNews(count, appId, HOT_NEWS_SOURCE_BACKUP, 15, keyword)
                ?: Resource.error(msg = StringDecoder.decode(byteArrayOf(), 130))
        }
    }

    /**
     * Adapts the listener's callback to the suspended coroutine. A continuation may resume only
     * once, so a second accept call throws IllegalStateException.
     */
    private class ContinuationCallback(
        private val continuation: Continuation<Resource<List<Item>>?>
    ) : ResultCallback2<Resource<List<Item>>> {
        override fun accept(o: Resource<List<Item>>) {
            continuation.resume(o)
        }
    }
}
