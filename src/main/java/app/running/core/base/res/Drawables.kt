package app.running.core.base.res

import net.deandroidwk.daectstech.R

/** Drawable resources of the running widgets. */
object Drawables {
    /** The toolbar's back arrow. */
    @JvmField
    val backIcon: Int = R.drawable.health_ic_back
}
