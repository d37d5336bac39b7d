/*
 * Joins the given fields with single spaces into one info line on the default logger.
 */
package app.prefs2

import app.logging.LogManager

/** The ad flows' check log: one line per check (the flow, whether its position had an ad, the position, its type, the step). */
object EventReporter {
    fun report(vararg fields: String) {
        LogManager.getDefaultLogger().info(fields.joinToString(" "))
    }
}
