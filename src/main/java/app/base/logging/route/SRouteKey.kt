/*
 * Tags its lines "work" and sends them at debug level through TaggedLogger.
 */
package app.base.logging.route

import app.logging2.TaggedLogger

/** The log of the background work that refreshes the widgets. */
object SRouteKey : TaggedLogger() {
    override val tag = "work"

    fun log(type: String, message: String) = debug(type, message)
}
