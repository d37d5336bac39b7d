/*
 * Holds the event name reported when a coin request fails.
 */
package base.lib.core.module.common

/** Names of the events the coin requests report. */
object Events {
    const val FAILURE = "bank_request_failure"
}
