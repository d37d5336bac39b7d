/*
 * Keeps page route paths in a map held by one eagerly made instance. putPage replaces any earlier
 * path stored under the same key.
 */
package app.cache2

/** The route path of each page key (the key that a link names), kept for the app's run. */
class PageCache private constructor() {
    private val pages = HashMap<String, String>()

    fun putPage(key: String, path: String) {
        pages[key] = path
    }

    companion object {
        private val instance = PageCache()

        @JvmStatic
        fun getInstance(): PageCache = instance
    }
}
