/*
 * Wraps a nullable list of ad slots and reports whether any exist.
 */
package ads.config.model

class AdListHolder {
    @AltName("q1")
    var ads: List<AdSlot2>? = null
        private set

    @AltName("r1")
    private var tag: String = ""

    fun hasAds(): Boolean {
        return !(ads.isNullOrEmpty())
    }
}
