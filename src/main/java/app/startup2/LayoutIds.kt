/*
 * Gives four layout resource ids short names. Each value is the id itself.
 */
package app.startup2

import net.deandroidwk.daectstech.R

/** Layouts of the scenes' list rows. */
object LayoutIds {
    val status_item = R.layout.status_item
    val icon_text_item = R.layout.icon_text_item
    val rewardAd = R.layout.reward_ad
    val skipAd = R.layout.reward_skip_menu
}
