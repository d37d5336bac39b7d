/*
 * Gives the confirm dialog theme a short name for the scenes' pages.
 */
package app.startup2

import net.deandroidwk.daectstech.R

/** Styles of the scenes' pages. */
object StyleIds {
    val exitDialog = R.style.ConfirmDialogTheme
}
