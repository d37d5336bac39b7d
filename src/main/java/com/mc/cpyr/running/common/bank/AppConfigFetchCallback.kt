/*
 * Acts as an integer callback that, only when given -1, calls AppConfig.api.requestToken with the
 * stored message id and token on the IO dispatcher, then switches to the main dispatcher to apply
 * the response. A 200 code updates the shared AppConfig balances and the count LiveData, while any
 * other code logs the result and message through the session manager. After either code, the
 * response is posted to balanceListener, the dialog is dismissed and AppConfig.requestInFlight is
 * cleared.
 */
package com.mc.cpyr.running.common.bank

import base.lib.core.module.common.Events
import ad.dialog.base.SpinnerSheet as LoadingDialog
import app.launch.ReportDispatcher as Reporter
import app.util.text.codec.strings.StringDecoder as StringCipher
import app.util.text.codec.strings.StringDecoder as StringCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleCoroutineScope as o00o0OoO_2
import androidx.lifecycle.MutableLiveData as oOooOO0o
import app.reward.model.WithdrawResponse

class AppConfigFetchCallback(
    private val scope: o00o0OoO_2,
    private val msgId: String,
    private val token: String,
    private val balanceListener: oOooOO0o<WithdrawResponse>,
    private val dialog: LoadingDialog
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // Any other code does nothing here, leaving the dialog open and requestInFlight untouched.
        if (code == -1) {
            scope.launch(Dispatchers.IO) {
                try {
                    val resp = AppConfig.api.requestToken(msgId, token)

                    // UI state is only touched on the main thread
                    launch(Dispatchers.Main) {
                        val isSuccess = resp.code == 200
                        if (isSuccess) {
                            AppConfig.requestCode = resp.amount
                            // A value like "1.5" fails toIntOrNull and is stored as 0 rather than
                            // throwing.
                            AppConfig.setBalance(GoldType.AMOUNT_DAY, resp.amountDay.toIntOrNull() ?: 0)
                            AppConfig.setBalance(GoldType.DAILY, resp.daily)
                            AppConfig.countLiveData.value = AppConfig.requestCode
                        } else {
                            val errMsg = resp.message
                            AppConfig.getSessionManager().error(
                                StringCipher.decode(byteArrayOf(), 224) + resp.result +
                                    StringCodec.decode(byteArrayOf(), 146) + errMsg + "]"
                            )
                        }

                        // Posted for failure codes too, so observers must check resp.code
                        // themselves.
                        balanceListener.value = resp
                        dialog.dismissAllowingStateLoss()
                        AppConfig.requestInFlight.set(false)
                    }
                } catch (e: Exception) {
                    // The flag is cleared at once on the IO thread, and balanceListener gets no
                    // value on this path.
                    AppConfig.requestInFlight.set(false)
                    launch(Dispatchers.Main) {
                        AppConfig.getSessionManager().error(StringCodec.decode(byteArrayOf(), 190) + e.message)
                        Reporter.report(Events.FAILURE)
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
