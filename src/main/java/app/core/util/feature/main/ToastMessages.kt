package app.core.util.feature.main

import net.deandroidwk.daectstech.R

/** String resources of the coin requests' toasts. */
object ToastMessages {
    val errorRes = R.string.news_request_failed
}
