/*
 * Forwards a news request and its index to the shared NewsConfig instance.
 */
package app.news.data

import app.config.Item
import app.data.model.Resource
import app.news.cache.NewsConfig

class NewsSourceProxy {

    suspend fun fetchNews(list: String, index: Int): Resource<List<Item>> {
        return NewsConfig.Companion.requireInstance().fetchNewsConfig(list, index)
    }
}
