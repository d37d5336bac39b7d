/*
 * Callers can set a tab badge as a count or as a plain on/off marker.
 */
package app.tabs.factory

interface Badgeable {
    fun setBadge(count: Int)
    fun setBadge(show: Boolean)
}
