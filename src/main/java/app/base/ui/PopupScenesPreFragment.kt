/*
 * Exposes the message text view's id as a property of a singleton object.
 */
package app.base.ui

import net.deandroidwk.daectstech.R

/** View ids of the base screens' layouts. */
object PopupScenesPreFragment {
    val tvMessage = R.id.tv_message
}
