/*
 * Exposes two view ids as Java static fields, so Java code reads them without going through the
 * object instance.
 */
package app.video.router

import net.deandroidwk.daectstech.R

/** The web page host's two containers: the toolbar's and the page's. */
object AppSettingsStore {
    @JvmField
    val firstContainerId = R.id.pipe_web_toolbar

    @JvmField
    val secondContainerId = R.id.pipe_web_content
}
