/*
 * Turns ad status callbacks into event reports and step completion. Show-success and click each
 * send one report. Close or error resumes the waiting step continuation with true, which lets the
 * step that created this listener finish.
 */
package app.splash2

import app.data.model.ResultCallback2 as Consumer
import app.text.decrypt.StringDecryptor as AdEventNames
import app.launch.ReportDispatcher as EventReporter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.common.core.base.step.helper.StepRunner
import kotlin.coroutines.resume

class AdStatusListener(private val it: StepRunner.StepContinuation) : Consumer<AdStatus?> {
    override fun accept(status: AdStatus?) {
        // A null status sends no report and does not resume the continuation.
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
