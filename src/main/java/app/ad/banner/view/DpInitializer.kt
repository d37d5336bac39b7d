package app.ad.banner.view

import android.net.Uri

/**
 * The news search: the address of the search page for a query. The search server is the setting
 * `app.news.searchUrl` (a system property, the query is appended); without it there is none.
 */
object DpInitializer {
    fun buildIdentity(query: String): String? {
        val base = System.getProperty("app.news.searchUrl")
        if (base.isNullOrEmpty() || query.isBlank()) return null
        return base + Uri.encode(query)
    }
}
