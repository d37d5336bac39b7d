/*
 * Exposes the loading dialog's layout id as a property of a singleton object.
 */
package app.base.ui

import net.deandroidwk.daectstech.R

/** Layout resources of the base screens. */
object AdSlot2 {
    val dialogLoading = R.layout.dialog_loading
}
