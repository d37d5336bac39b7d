/*
 * Suspending calls keyed by an action string. One loads the channel list, two load pages by
 * timestamp, and a read-write pair keeps a channel's items.
 */
package app.news.data.model

import app.config.Item
import app.config.KeyValue
import app.data.model.Resource

/** A news source: its channels, the pages of a channel and a cache of them. */
interface NewsSource {
    suspend fun loadChannels(action: String, position: Int): Resource<List<KeyValue>>

    suspend fun fetchNews(action: String, timestamp: Int): Resource<List<Item>>

    suspend fun loadNews(action: String, channel: KeyValue, timestamp: Int): Resource<List<Item>>

    suspend fun getCachedNews(action: String, channel: KeyValue): List<Item>?

    suspend fun cacheNews(action: String, channel: KeyValue, items: List<Item>?): Boolean
}
