package com.mc.cpyr.running.common.bank

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import shared.base.app.core.helper.runner.ContinuationRunner
import shared.module.common.data.remote.ErrorTips
import app.core.util.common.helper.ToastUtils
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

// Runner step: goes on at once for one message id and for new-user or daily-login gold,
// otherwise requests the server first and goes on only if it answered with code 200.
class BalanceSuspendBlock(
    private val listener: BalanceDialogListener,
) : ContinuationRunner.Step() {

    override suspend fun awaitBalance(): Boolean = suspendCoroutine { c ->
        val cont: Continuation<Boolean> = ContinuationRunner.GuardedContinuation(c)
        if (listener.msgId == StringDecoder.decode(byteArrayOf(-56), 249)) {
            cont.resume(true)
        } else {
            val gt = listener.type
            if (gt == GoldType.NEW_USER || gt == GoldType.LOGIN_DAILY) {
                cont.resume(true)
            } else {
                listener.scope.launch {
                    try {
                        val serverTimeResponse = AppConfig.apiService.fetchServerTime()
                        launch(Dispatchers.Main) {
                            if (serverTimeResponse.code == 200) {
                                val t = serverTimeResponse.data as String? ?: StringDecoder.decode(byteArrayOf(), 152)
                                listener.token = t
                                cont.resume(true)
                            } else {
                                AppConfig.requestInFlight.set(false)
                                listener.dialog.dismissAllowingStateLoss()
                                AppConfig.session.log("${StringDecoder.decode(byteArrayOf(), 102)}${serverTimeResponse.result}${StringDecoder.decode(byteArrayOf(), 9)}${serverTimeResponse.message}]")
                                ToastUtils.showResToast(ErrorTips.DEFAULT)
                                cont.resume(false)
                            }
                        }
                    } catch (t: Exception) {
                        AppConfig.requestInFlight.set(false)
                        launch(Dispatchers.Main) {
                            AppConfig.session.log("${StringDecoder2.decode(byteArrayOf(), 60)}${t.message}")
                            ToastUtils.showResToast(ErrorTips.DEFAULT)
                            listener.dialog.dismissAllowingStateLoss()
                            cont.resume(false)
                        }
                    }
                }
            }
        }
    }

}
