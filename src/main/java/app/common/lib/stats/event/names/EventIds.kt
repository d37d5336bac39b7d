/*
 * Each event name is a fixed string equal to its function's name.
 */
package app.common.lib.stats.event.names

/** Names of the scenes' analytics events. */
object EventIds {
    fun popupButtonClick(): String = "popupButtonClick"
}
