/*
 * The event name is a fixed string equal to its function's name.
 */
package app.core.common.stat.report.event

/** Names of the scene pages' analytics events. */
object StatEvents {
    fun buttonClickEvent(): String = "buttonClickEvent"
}
