/*
 * Singleton that routes news requests to one of two data sources, chosen on every data call by
 * comparing the current channel from Session against a fixed string: a match selects
 * NewsBaiduImpl, anything else News360Repository. Loaded first pages are written back to the cache
 * of that same source. A missing channel key is replaced by a fixed fallback KeyValue, both when
 * reading the cache and when writing it.
 */
package app.news.cache

import app.news.data.model.NewsSource as NewsDataSource
import app.news.baidu.impl.News360Repository
import app.news.baidu.impl.NewsBaiduImpl
import app.logging2.log as printLog
import app.media.screen.RouteKey
import app.media.screen.Session
import app.config.Item
import app.config.KeyValue
import app.data.model.Resource

class NewsLoadManager private constructor() {
    companion object {
        /**
         * Created on the first getInstance call; Kotlin's default lazy is synchronized, so
         * concurrent first calls still build only one instance.
         */
        private val instance: Lazy<NewsLoadManager> = lazy { NewsLoadManager() }

        init {
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 225)
        }

        fun getInstance(): NewsLoadManager = instance.value

        fun requireInstance(): NewsLoadManager = getInstance()
    }

    suspend fun getCachedNews(channelId: String, channelKey: KeyValue?): List<Item>? {
        return selectDataSource().getCachedNews(
            channelId,
            channelKey ?: KeyValue(
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 19),
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 66)
            )
        )
    }

    /**
     * Falls back to a fixed string both when no session observer exists and when the observer's
     * appId is null.
     */
    fun getCurrentChannel(): String {
        val session = Session.requireInstance.getFirstObserver()
        return if (session == null) {
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 197)
        } else {
            session.appId
                ?: oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 211)
        }
    }

    suspend fun fetchNewsList(channelId: String, pageSize: Int): Resource<List<KeyValue>> {
        return selectDataSource().loadChannels(channelId, pageSize)
    }

    suspend fun loadNews(
        channelId: String,
        channelKey: KeyValue?,
        pageIndex: Int
    ): Resource<List<Item>> {
        // A null key takes the fetchNews path instead of loadNews.
        val response = if (channelKey != null) {
            selectDataSource().loadNews(channelId, channelKey, pageIndex)
        } else {
            selectDataSource().fetchNews(channelId, pageIndex)
        }

        return response.also {
            val cacheKey = channelKey
                ?: KeyValue(
                    oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 235),
                    oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 60)
                )
            // 第一页的结果写入缓存
            if (pageIndex == 1) {
                // it.data is passed on as is, and the value returned by cacheNews is appended to a
                // fixed prefix in the log line.
                val result = selectDataSource().cacheNews(
                    channelId,
                    cacheKey,
                    it.data
                )

                RouteKey.printLog(
                    oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 165),
                    oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 251) + result
                )
            }
        }
    }

    private fun selectDataSource(): NewsDataSource {
        // Runs again on each call, so a change of the session's appId switches the source for the
        // next request without rebuilding the manager.
        return if (getCurrentChannel() == oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(
                byteArrayOf(),
                56
            )
        ) {
            NewsBaiduImpl.getInstance()
        } else {
            News360Repository.get()
        }
    }
}
