/*
 * Sends the balance request off the main thread and applies its outcome on Main, finishing the
 * task that suspended for it. Arguments come from the task's BalanceDialogListener. Both the
 * success and error handlers dismiss that dialog and resume the continuation with false, which
 * ends the suspended execute call.
 */
package com.mc.cpyr.running.common.bank

import app.core.common.data.base.BaseText
import app.core.common.data.base.response.bank.BalanceResponse
import app.core.util.common.helper.ToastUtils
import app.util.text.codec.strings.StringDecoder as StringCipher
import app.util.text.codec.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BalanceRequestCoroutine(
    val continuation: Continuation<Any?>,
    val task: BalanceSuspendCallback
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val listener = task.listener
            // Runs on the caller's dispatcher; any exception from the call skips the success
            // handler and goes to the catch branch.
            val response = AppConfig.api
                .requestToken(
                    listener.goldType.value,
                    listener.balanceHolder.element,
                    listener.msgId,
                    listener.token
                )
            // Handlers run on Main because they set LiveData values and dismiss the dialog.
            scope.launch(Dispatchers.Main) {
                BalanceSuccessCoroutine(response).run()
            }
        } catch (e: Exception) {
            // On failure the in-flight flag is cleared here; when a response arrives it is cleared
            // in the success handler, whatever the code.
            AppConfig.getRequestInFlight().set(false)
            scope.launch(Dispatchers.Main) {
                BalanceErrorCoroutine(e).run()
            }
        }
    }

    inner class BalanceSuccessCoroutine(val response: BalanceResponse) {
        fun run() {
            val listener = task.listener
            // Only code 200 counts as success; any other code logs the error code and message and
            // shows the accountFrozen toast.
            if (response.code == 200) {
                response.holderValue = listener.balanceHolder.element
                response.timestamp = listener.token
                listener.listener.value = response
                AppConfig.setRequestCode(response.balance)
                AppConfig.setBalance(listener.goldType, response.amount)
                // A dayAmount that does not parse as an Int, such as "12.5", is stored as 0.
                AppConfig.setBalance(GoldType.AMOUNT_DAY, response.dayAmount.toIntOrNull() ?: 0)
                AppConfig.getCountLiveDataValue().value = AppConfig.getRequestCodeValue()
                AppConfig.getSessionManager().info(StringDecoder.decode(byteArrayOf(), 66))
            } else {
                AppConfig.getSessionManager().error(
                    StringCipher.decode(byteArrayOf(), 107) + response.errorCode +
                        StringCipher.decode(byteArrayOf(), 132) + response.message + "]"
                )
                ToastUtils.showResToast(BaseText.accountFrozen)
            }
            listener.dialog.dismissAllowingStateLoss()
            AppConfig.getRequestInFlight().set(false)
            // Each path resumes the continuation once; without it the awaiting execute would stay
            // suspended.
            continuation.resume(false)
        }
    }

    inner class BalanceErrorCoroutine(val error: Exception) {
        fun run() {
            AppConfig.getSessionManager().error(StringCipher.decode(byteArrayOf(), 184) + error.message)
            ToastUtils.showResToast(BaseText.accountFrozen)
            task.listener.dialog.dismissAllowingStateLoss()
            continuation.resume(false)
        }
    }
}
