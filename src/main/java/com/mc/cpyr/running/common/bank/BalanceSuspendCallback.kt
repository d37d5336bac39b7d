/*
 * Adapts the balance request to the task chain: execute suspends until BalanceRequestCoroutine
 * resumes the wrapped continuation, while the request runs on the Default dispatcher in the
 * listener's scope.
 */
package com.mc.cpyr.running.common.bank

import app.task.chain.core.impl.runner.TaskChain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class BalanceSuspendCallback(val listener: BalanceDialogListener) : TaskChain.Task() {

    override suspend fun execute(): Any? = suspendCoroutine { continuation ->
        val callback = TaskChain.ResultContinuation(continuation)
        listener.scope.launch(Dispatchers.Default) {
            val request = BalanceRequestCoroutine(callback, this@BalanceSuspendCallback)
            request.run(this)
        }
    }
}
