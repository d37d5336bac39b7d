/*
 * Supplies a runner step that decides whether a balance dialog flow may go on, answering with a
 * Boolean through a suspended continuation. The listener's message id and gold type are checked
 * first, and only the remaining cases call the server-time API on the listener's scope. On success
 * the response data is stored in listener.token before resuming true. On a non-200 code or an
 * exception, it resets AppConfig.requestInFlight, dismisses the dialog, logs an error and shows a
 * toast, then resumes false.
 */
package com.mc.cpyr.running.common.bank

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.task.chain.core.impl.runner.TaskChain as ContinuationRunner
import app.core.util.feature.main.ToastMessages as ErrorTips
import app.core.util.common.helper.ToastUtils
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

// Runner step: goes on at once for one message id and for new-user or daily-login gold,
// otherwise requests the server first and goes on only if it answered with code 200.
class BalanceSuspendBlock(
    private val listener: BalanceDialogListener,
) : ContinuationRunner.Task() {

    /**
     * Suspends the runner until one of the branches below resumes cont with true or false.
     */
    override suspend fun execute(): Boolean = suspendCoroutine { c ->
        val cont: Continuation<Boolean> = ContinuationRunner.ResultContinuation(c)
        if (listener.msgId == StringDecoder.decode(byteArrayOf(-56), 249)) {
            cont.resume(true)
        } else {
            val gt = listener.goldType
            if (gt == GoldType.NEW_USER || gt == GoldType.LOGIN_DAILY) {
                cont.resume(true)
            } else {
                listener.scope.launch {
                    try {
                        val serverTimeResponse = AppConfig.api.fetchServerTime()
                        // Result handling moves to the main dispatcher because it touches the
                        // dialog and shows toasts.
                        launch(Dispatchers.Main) {
                            if (serverTimeResponse.code == 200) {
                                // A null data field falls back to a decoded constant, so token is
                                // not set to null here.
                                val t = serverTimeResponse.data as String? ?: StringDecoder.decode(byteArrayOf(), 152)
                                listener.token = t
                                cont.resume(true)
                            } else {
                                AppConfig.requestInFlight.set(false)
                                listener.dialog.dismissAllowingStateLoss()
                                AppConfig.getSessionManager().error("${StringDecoder.decode(byteArrayOf(), 102)}${serverTimeResponse.code}${StringDecoder.decode(byteArrayOf(), 9)}${serverTimeResponse.message}]")
                                ToastUtils.showResToast(ErrorTips.errorRes)
                                cont.resume(false)
                            }
                        }
                    } catch (t: Exception) {
                        // Here the flag is reset before switching to the main dispatcher, while
                        // the non-200 path resets it on the main dispatcher.
                        AppConfig.requestInFlight.set(false)
                        launch(Dispatchers.Main) {
                            AppConfig.getSessionManager().error("${StringDecoder2.decode(byteArrayOf(), 60)}${t.message}")
                            ToastUtils.showResToast(ErrorTips.errorRes)
                            listener.dialog.dismissAllowingStateLoss()
                            cont.resume(false)
                        }
                    }
                }
            }
        }
    }

}
