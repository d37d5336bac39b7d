package app.splash2

import ad.callback.Consumer
import app.text.decrypt.AdEventNames
import app.stat.EventReporter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusListener(private val it: Continuation<Boolean>) : Consumer<AdStatus> {
    override fun accept(status: AdStatus?) {
        status?.let { adStatus ->
            when (adStatus) {
                AdStatus.SHOW_SUCCESS -> {
                    EventReporter.report(AdEventNames.showSuccess)
                }

                AdStatus.CLICK -> {
                    EventReporter.report(AdEventNames.click)
                }

                AdStatus.CLOSE, AdStatus.ERROR -> {
                    it.resume(true)
                }

                else -> {
                    // do nothing
                }
            }
        }
    }
}
