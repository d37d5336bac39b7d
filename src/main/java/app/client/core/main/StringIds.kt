/*
 * Exposes the check-failed message string id through a singleton object.
 */
package app.client.core.main

import net.deandroidwk.daectstech.R

/** String resources of the client core. */
object StringIds {
    val checkFailedMessage = R.string.video_check_failed
}
