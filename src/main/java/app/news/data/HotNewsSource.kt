/*
 * Suspending loaders of hot-news items, one without arguments and one taking a keyword and a
 * count.
 */
package app.news.data

import app.config.Item
import app.data.model.Resource

/** Where the hot news comes from. */
interface HotNewsSource {
    suspend fun loadHot(): Resource<List<Item>>

    suspend fun loadHotNews(keyword: String, count: Int): Resource<List<Item>>
}
