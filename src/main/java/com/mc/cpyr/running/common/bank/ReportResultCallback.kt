/*
 * Serves as an (Int) -> Unit callback that, when given -1, fetches the device state and reports
 * the outcome. The request runs on Dispatchers.IO inside the supplied lifecycle scope, and results
 * come back on the main thread. There, a 200 response is posted to the listener, while any other
 * code is logged through the session manager and shown as an error toast. Once the request ends,
 * the spinner sheet is dismissed, whether it succeeded, returned an error code or threw.
 */
package com.mc.cpyr.running.common.bank

import app.util.text.codec.strings.StringDecoder2
import app.core.util.common.helper.ToastUtils
import app.core.util.feature.main.ToastMessages as CoroutineLauncher
import ad.dialog.base.SpinnerSheet
import androidx.lifecycle.MutableLiveData as BalanceListener
import app.feature.main.module.coins.api.model.NoticeResponse
import androidx.lifecycle.LifecycleCoroutineScope as ScreenScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportResultCallback(
    private val scope: ScreenScope,
    private val balanceListener: BalanceListener<NoticeResponse>,
    private val dialog: SpinnerSheet
) : (Int) -> Unit {
    override fun invoke(responseCode: Int) {
        // Any other response code does nothing: no request, the dialog stays open and the
        // in-flight flag is left untouched.
        if (responseCode == -1) {
            scope.launch(Dispatchers.IO) {
                try {
                    val response = AppConfig.api.fetchDeviceState()
                    // This is launched as a child of the IO coroutine, so cancelling the lifecycle
                    // scope also drops this UI update.
                    launch(Dispatchers.Main) {
                        if (response.code == 200) {
                            balanceListener.value = response
                        } else {
                            AppConfig.getSessionManager().error(
                                StringDecoder2.decode(byteArrayOf(), 105) + response.num + StringDecoder2.decode(
                                    byteArrayOf(),
                                    7
                                ) + response.message + "]"
                            )
                            ToastUtils.showResToast(CoroutineLauncher.errorRes)
                        }
                        // dismissAllowingStateLoss avoids a crash when the host has already saved
                        // its state before the response arrives.
                        dialog.dismissAllowingStateLoss()
                        AppConfig.requestInFlight.set(false)
                    }
                } catch (e: Exception) {
                    // The flag is reset before switching threads, so it is cleared even if the
                    // main-thread block never runs.
                    AppConfig.requestInFlight.set(false)
                    // Error feedback is shown on the main thread
                    launch(Dispatchers.Main) {
                        AppConfig.getSessionManager().error(StringDecoder2.decode(byteArrayOf(), 212) + e.message)
                        ToastUtils.showResToast(CoroutineLauncher.errorRes)
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
