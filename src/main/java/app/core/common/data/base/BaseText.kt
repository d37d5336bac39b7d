/*
 * Keeps the R.string id of the frozen-account text; callers resolve it to the text.
 */
package app.core.common.data.base

import net.deandroidwk.daectstech.R

/** Texts shown when a coin request fails. */
object BaseText {
    val accountFrozen: Int = R.string.money_account_frozen
}
