/*
 * Missing fields keep their defaults, so an absent entry list arrives as null, not as an empty
 * list.
 */
package app.network.model

/** The withdraw history answer of the coins server (its code and message, then the entries). */
data class CoinsHistoryItem(val code: Int = 0, val msg: String? = null, val data: List<Entry>? = null) {
    data class Entry(val amount: String? = null, val time: String? = null, val status: String? = null)
}
