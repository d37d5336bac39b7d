/*
 * These are resource ids, not colour values. Resolve them through a Context before drawing.
 */
package app.base.common.feature.widget

import net.deandroidwk.daectstech.R

/** Colour resources of the red-packet timer ring. */
object Colors {
    val circleBackground = R.color.news_circle_background
    val circleProgress = R.color.news_circle_progress
}
