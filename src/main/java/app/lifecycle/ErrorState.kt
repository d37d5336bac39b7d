/*
 * Holds one layout resource id, read from the app's R class.
 */
package app.lifecycle

import net.deandroidwk.daectstech.R

/** Layout ids of the lifecycle pages. */
object ErrorState {
    val layoutTitleContainer: Int = R.layout.activity_title_container
}
