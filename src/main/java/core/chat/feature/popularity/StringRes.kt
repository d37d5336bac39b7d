package core.chat.feature.popularity

import net.deandroidwk.daectstech.R

/** Strings of the popularity page. */
object StringRes {
    /** The popularity number and its unit (the unit is the last character). */
    @JvmField
    val popularity_count = R.string.popularity_count

    /** The day's total popularity (HTML). */
    @JvmField
    val popularity_tip = R.string.popularity_tip

    /** The popularity still to gain (HTML). */
    @JvmField
    val popularity_progress_tip = R.string.popularity_progress_tip
}
