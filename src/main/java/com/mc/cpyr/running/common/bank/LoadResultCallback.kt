package com.mc.cpyr.running.common.bank

import app.feature.main.event.bus.FailureNotifier
import app.feature.main.module.coins.FailureCodes
import app.feature.main.module.coins.remote.api.AdSlot2
import ad.dialog.base.SpinnerSheet
import app.util.text.codec.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import shared.state.BalanceListener
import shared.state.UiScope

class LoadResultCallback(
    private val scope: UiScope,
    private val msgId: String,
    private val listener: BalanceListener,
    private val dialog: SpinnerSheet,
) : Function1<Int, Unit> {

    override fun invoke(code: Int) {
        if (code == -1) {
            // The report is sent off the main thread; UI work goes back to Main.
            scope.launch(Dispatchers.IO) {
                try {
                    val response = AppConfig.apiService.sendReport(msgId)
                    launch(Dispatchers.Main) {
                        if (response.code == 200) {
                            (AppConfig.balanceHolder?.data as AdSlot2?)?.setVideoDaily(response.videoDaily)
                        }

                        listener.onResult(response)

                        dialog.dismissAllowingStateLoss()
                        AppConfig.requestInFlight.set(false)
                    }
                } catch (e: Exception) {
                    AppConfig.requestInFlight.set(false)
                    launch(Dispatchers.Main) {
                        AppConfig.session.showLongToast(StringDecoder.decode(byteArrayOf(), 162) + e.message)
                        FailureNotifier.dispatch(FailureCodes.REPORT_FAILED)
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
