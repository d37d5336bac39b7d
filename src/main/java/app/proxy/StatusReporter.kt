/*
 * True only when an auto config exists and its isSuccess is true; a missing config gives false.
 */
package app.proxy

import app.config.model.AppConfigManager

/** Whether the app's active state has been reported to the app server (an answer is held). */
object StatusReporter {
    fun reportStatus(): Boolean = AppConfigManager.getInstance().getAutoConfig()?.isSuccess() == true
}
