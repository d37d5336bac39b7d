package app.running.core.base.res

import net.deandroidwk.daectstech.R

/** Colour resources of the running widgets. */
object Colors {
    /** Text colour of the toolbar in its dark-text mode. */
    @JvmField
    val textPrimary: Int = R.color.health_text_primary
}
