package app.cache

import android.net.Uri

/** What the widget hands a web page about its address. */
object AppSettingsStore {
    /** The source of a page: its address's host, or the address itself when it has none. */
    fun sourceTypeOf(url: String): String = Uri.parse(url).host ?: url
}
