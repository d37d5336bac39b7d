/*
 * Suspending calls: one loads config text from a URL, and two read and write that text by key.
 */
package app.news.data.model

/** The content-SDK news config: fetched from its address and kept in a file per key. */
interface NewsConfig {
    suspend fun getTTConfig(url: String): String

    suspend fun readHistory(key: String): String?

    suspend fun writeHistory(key: String, content: String?): Boolean
}
