package com.mc.cpyr.running.common.bank

import base.lib.core.module.common.Events
import base.lib.core.module.common.dialog.LoadingDialog
import base.lib.core.stats.report.Reporter
import app.util.text.codec.strings.StringDecoder as StringCipher
import app.util.text.codec.strings.StringDecoder as StringCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o0oOoo00.oO0o0o0.o00o0OoO_2
import o0oOoo00.oO0o0o0.oOooOO0o

class AppConfigFetchCallback(
    private val scope: o00o0OoO_2,
    private val msgId: String,
    private val token: String,
    private val balanceListener: oOooOO0o,
    private val dialog: LoadingDialog
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (code == -1) {
            scope.launch(Dispatchers.IO) {
                try {
                    val resp = AppConfig.apiService.requestToken(msgId, token)

                    // UI state is only touched on the main thread
                    launch(Dispatchers.Main) {
                        val isSuccess = resp.code == 200
                        if (isSuccess) {
                            AppConfig.requestCode = resp.requestCode
                            AppConfig.setBalance(GoldType.AMOUNT_DAY, resp.amountDay.toIntOrNull() ?: 0)
                            AppConfig.setBalance(GoldType.DAILY, resp.daily)
                            AppConfig.countLiveData.O000000O(AppConfig.requestCodeValue)
                        } else {
                            val errMsg = resp.message
                            AppConfig.balanceInfo.show(
                                StringCipher.decode(byteArrayOf(), 224) + resp.errorCode +
                                    StringCodec.decode(byteArrayOf(), 146) + errMsg + "]"
                            )
                        }

                        balanceListener.O000000O(resp)
                        dialog.dismissAllowingStateLoss()
                        AppConfig.requestInFlight.set(false)
                    }
                } catch (e: Exception) {
                    AppConfig.requestInFlight.set(false)
                    launch(Dispatchers.Main) {
                        AppConfig.balanceInfo.show(StringCodec.decode(byteArrayOf(), 190) + e.message)
                        Reporter.report(Events.FAILURE)
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
