/*
 * Exposes the loading dialog's theme style id through a singleton object.
 */
package app.base.ui

import net.deandroidwk.daectstech.R

/** Style resources of the base screens. */
object Styles {
    val dialogTheme = R.style.VideoLoadingDialog
}
