/*
 * Formats an ad slot as its adId, a colon, then its title.
 */
package app.props.console

import ads.config.model.AdConfig

internal object LogEntryFormatter : (AdConfig.AdSlot2) -> CharSequence {
    override fun invoke(p1: AdConfig.AdSlot2): CharSequence = "${p1.adId}:${p1.title}"
}
