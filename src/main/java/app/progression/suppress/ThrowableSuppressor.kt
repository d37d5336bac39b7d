/*
 * Handles a secondary exception by adding it to the primary throwable's suppressed list.
 */
package app.progression.suppress

import app.progression.SuppressStrategy

open class ThrowableSuppressor : SuppressStrategy() {

    override fun suppress(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }

}
