/*
 * primaryColor is a resource id, not a colour; resolve it through a Context.
 */
package app.res.ids3

import net.deandroidwk.daectstech.R

/** Colour resources of the tab bar. */
object ColorIds {
    val primaryColor: Int = R.color.tab_text
}
