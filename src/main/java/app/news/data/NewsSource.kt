/*
 * Serves news lists and pages, returning items held by NewsCacheManager when its cached tab id
 * equals the provider's current channel plus a second match, and otherwise delegating to the
 * provider. The page cache is cleared after one use; the list cache is left in place.
 */
package app.news.data

import app.config.Item
import app.config.KeyValue
import app.data.model.Resource
import app.media.screen.Session
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager as NewsProvider

/**
 * 新闻数据源
 * 条件满足时优先返回缓存的新闻数据，否则从数据提供方获取
 */
class NewsSource {

    /**
     * 获取新闻列表
     * @param type 新闻类型
     * @param page 页码
     * @return 新闻列表资源数据
     */
    suspend fun fetchNewsList(type: String, page: Int): Resource<List<KeyValue>> {
        // 缓存来源与当前来源一致且页码匹配时返回缓存
        if (NewsCacheManager.sharedInstance.getCachedTabId() == NewsProvider.getInstance().getCurrentChannel() &&
            page == Session.instance.retryCount
        ) {
            val cachedItems = NewsCacheManager.sharedInstance.getCachedTabItems()
            // A null or empty cache falls through to the provider instead of returning an empty
            // success.
            if (cachedItems != null && cachedItems.isNotEmpty()) {
                return Resource.success(cachedItems)
            }
        }
        
        return NewsProvider.getInstance().fetchNewsList(type, page)
    }

    /**
     * 根据过滤条件获取新闻
     * @param type 新闻类型
     * @param item 过滤条件
     * @return 新闻列表
     */
    suspend fun fetchNewsWithFilter(type: String, item: KeyValue?): List<Item>? =
        NewsProvider.getInstance().getCachedNews(type, item)

    /**
     * 获取新闻列表分页数据
     * @param key 新闻类型
     * @param item 过滤条件
     * @param page 页码
     * @return 新闻列表资源数据
     */
    suspend fun fetchNewsPage(key: String, item: KeyValue?, page: Int): Resource<List<Item>> {
        // A null item yields a null value here, so it only matches when the cached key is also
        // null.
        if (NewsCacheManager.sharedInstance.getCachedTabId() == NewsProvider.getInstance().getCurrentChannel() &&
            item?.value == NewsCacheManager.sharedInstance.getCachedKey()
        ) {
            val cachedItems = NewsCacheManager.sharedInstance.getCachedItems()
            // Clearing before returning sends a repeated identical request to the provider.
            if (cachedItems != null && cachedItems.isNotEmpty()) {
                // 缓存只使用一次
                NewsCacheManager.sharedInstance.clear()
                return Resource.success(cachedItems)
            }
        }
        return NewsProvider.getInstance().loadNews(key, item, page)
    }
}
