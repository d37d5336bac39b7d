/*
 * Exposes the app module's VideoAdDialog style id for dialogs to pass in.
 */
package app.ad.feature

import net.deandroidwk.daectstech.R

/** Style resources of the ad dialogs. */
object DialogTheme {
    val adDialog = R.style.VideoAdDialog
}
