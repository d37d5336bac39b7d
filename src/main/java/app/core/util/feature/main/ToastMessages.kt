/*
 * String resource for the toast shown when a coin request fails.
 */
package app.core.util.feature.main

import net.deandroidwk.daectstech.R

/** Texts of the toasts shown by the coin requests. */
object ToastMessages {
    val errorRes: Int = R.string.money_request_failed
}
