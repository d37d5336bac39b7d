/*
 * Exposes a color resource id, not a color value, so callers resolve the color themselves.
 */
package com.feature.module.redpacket.content

import net.deandroidwk.daectstech.R

/** Colours of the red-packet content pages. */
object Colors {
    val statusBar: Int = R.color.video_loader_status_bar
}
