/*
 * Gives the view ids of the scenes' list rows short names. Each value is the resource id itself.
 */
package app.startup2

import net.deandroidwk.daectstech.R

/** Views of the scenes' list rows. */
object ViewIds {
    val title = R.id.title
    val statusIcon = R.id.status_icon
    val progress = R.id.progress
    val app_icon = R.id.app_icon
    val app_title = R.id.app_title
    val closeButton = R.id.close_button
}
