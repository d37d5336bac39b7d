/*
 * Exposes one layout id as a Java static field through JvmField.
 */
package app.video.router

import net.deandroidwk.daectstech.R

/** Layouts of the web page host. */
object ViewIds {
    @JvmField
    val webPage = R.layout.pipe_web_page
}
