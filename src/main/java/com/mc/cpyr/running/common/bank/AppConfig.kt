package com.mc.cpyr.running.common.bank

import app.core.util.common.helper.ToastUtils
import app.core.util.feature.main.ToastMessages
import ad.dialog.base.SpinnerSheet
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o0oOoo00.oO0o0o0.o00o0OoO_2
import o0oOoo00.oO0o0o0.oOooOO0o

object AppConfig {
    private class GoldRequestHandler(
        private val scope: o00o0OoO_2,
        private val balanceListener: oOooOO0o,
        private val dialog: SpinnerSheet
    ) : (Int) -> Unit {

        override fun invoke(pos: Int) {
            if (pos == -1) {
                scope.launch(Dispatchers.IO) {
                    try {
                        val result = apiService.fetchConfig()
                        // Results are applied on the main thread
                        launch(Dispatchers.Main) {
                            if (result.code == 200) {
                                balanceListener.O000000O(result)
                                requestCode = result.amount
                                setBalance(GoldType.AMOUNT_DAY, result.amountDay.toIntOrNull() ?: 0)
                                countLiveData.value = requestCodeValue
                            } else {
                                session.showLongToast(
                                    StringDecoder.decode(byteArrayOf(), 42) + result.result +
                                        StringDecoder2.decode(byteArrayOf(), 59) + result.message + "]"
                                )
                                ToastUtils.showResToast(ToastMessages.errorRes)
                            }
                            dialog.dismissAllowingStateLoss()
                            requestInFlight.set(false)
                        }
                    } catch (e: Exception) {
                        requestInFlight.set(false)
                        launch(Dispatchers.Main) {
                            session.showLongToast(StringDecoder2.decode(byteArrayOf(), 138) + e.message)
                            ToastUtils.showResToast(ToastMessages.errorRes)
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

}
