/*
 * Opens the user agreement or privacy policy page through WebNavigator, using the application
 * object.
 */
package app.crash.report

import app.fragment.router.AppContext as AppHolder
import com.router.common.nav.WebNavigator

/** The legal pages that the agreement links open: the user agreement (report) and the privacy policy (alert). */
object MaintenanceTasks {
    /**
     * Returns the object itself, for callers that expect an instance.
     */
    val instance: MaintenanceTasks get() = this

    fun sendReport() = WebNavigator.openUserAgreement(AppHolder.application)

    fun sendAlert() = WebNavigator.openPrivacyPolicy(AppHolder.application)
}
