/*
 * Provides one text as a fixed return value, with no lookup.
 */
package app.config.mapping

/** The deep-link mapping that the blocked flow page names before it refuses; its description is hidden: it returns its own name. */
object DeeplinkManager {
    fun describe(): String = "describe"
}
