/*
 * Builds news search addresses and records whether the content SDK was given a config.
 * buildIdentity reads the property on every call, so a value set later takes effect.
 */
package app.ad.banner.view

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The news search: the address of the search page for a query. The search server is the setting
 * `app.news.searchUrl` (a system property, the query is appended); without it there is none.
 * Also the content SDK's start for the news module's TT page (ConsentFragment, NewsTTViewModel).
 */
object DpInitializer {
    fun buildIdentity(query: String): String? {
        val base = System.getProperty("app.news.searchUrl")
        // A null or empty base, or a blank query, gives null.
        if (base.isNullOrEmpty() || query.isBlank()) return null
        // The query is percent-encoded and appended with no separator; for example, a base ending
        // in q= with the query a b gives q=a%20b.
        return base + Uri.encode(query)
    }

    private val initResult = MutableLiveData<Boolean>()

    /** Whether the content SDK has started: true once it was given its config. */
    fun getInitResult(): LiveData<Boolean> = initResult

    /** Starts the content SDK (a stand-in that needs no more) with its config text, once there is one. */
    fun init(context: Context, config: String?) {
        // A null or empty config posts nothing, so observers keep their earlier value or receive
        // none; postValue may be called from any thread.
        if (!config.isNullOrEmpty()) initResult.postValue(true)
    }
}
