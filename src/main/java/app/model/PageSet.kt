/*
 * Model for a set of page items, each tracking start, current of total and a selected flag.
 */
package app.model

data class PageSet(
    var enabled: Boolean = true,
    val size: Int = 30,
    var level: Int = 30,
    val stamp: Long = System.currentTimeMillis(),
    val items: List<PageItem>,
) {
    data class PageItem(
        val start: Int,
        var current: Int,
        val total: Int,
        var selected: Boolean,
    )
}
