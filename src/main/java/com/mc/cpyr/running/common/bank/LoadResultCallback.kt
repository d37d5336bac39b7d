/*
 * Reacts to a load result code; only -1 sends a report request on the IO dispatcher. On success,
 * Main-thread code updates the shared balance holder's video count when the response code is 200,
 * posts the response, dismisses the spinner sheet and clears the in-flight flag. On an exception,
 * the flag is cleared, an error goes to the session manager, a failure event is reported and the
 * sheet is dismissed.
 */
package com.mc.cpyr.running.common.bank

import app.launch.ReportDispatcher as FailureNotifier
import base.lib.core.module.common.Events as FailureCodes
import app.reward.model.RewardInfo as AdSlot2
import app.reward.model.RewardResponse
import ad.dialog.base.SpinnerSheet
import app.util.text.codec.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData as BalanceListener
import androidx.lifecycle.LifecycleCoroutineScope as UiScope

class LoadResultCallback(
    private val scope: UiScope,
    private val msgId: String,
    private val listener: BalanceListener<RewardResponse>,
    private val dialog: SpinnerSheet,
) : Function1<Int, Unit> {

    override fun invoke(code: Int) {
        // Any other code does nothing, so the in-flight flag and the dialog stay as they are.
        if (code == -1) {
            // The report is sent off the main thread; UI work goes back to Main.
            scope.launch(Dispatchers.IO) {
                try {
                    val response = AppConfig.api.sendReport(msgId)
                    launch(Dispatchers.Main) {
                        if (response.code == 200) {
                            (AppConfig.balanceHolder?.data as AdSlot2?)?.video = response.videoDaily
                        }

                        // Every response is posted, including non-200 ones, so observers must
                        // check the code themselves.
                        listener.value = response

                        dialog.dismissAllowingStateLoss()
                        AppConfig.requestInFlight.set(false)
                    }
                } catch (e: Exception) {
                    // On failure the flag is cleared on the IO thread, before the Main block runs.
                    AppConfig.requestInFlight.set(false)
                    launch(Dispatchers.Main) {
                        AppConfig.getSessionManager().error(StringDecoder.decode(byteArrayOf(), 162) + e.message)
                        FailureNotifier.report(FailureCodes.FAILURE)
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
