package app.startup2

import net.deandroidwk.daectstech.R

/** Views of the scenes' list rows. */
object ViewIds {
    val title = R.id.title
    val statusIcon = R.id.status_icon
    val progress = R.id.progress
}
