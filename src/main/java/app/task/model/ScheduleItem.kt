/*
 * dispatch writes one info line to the schedule logger and does nothing more.
 */
package app.task.model

import app.logging.LogManager

/** An app version that the config server announces; dispatching it logs the announcement. */
class ScheduleItem {
    fun dispatch() {
        LogManager.getLogger("schedule").info("app version announced")
    }
}
