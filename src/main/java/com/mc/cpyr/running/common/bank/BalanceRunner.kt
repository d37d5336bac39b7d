package com.mc.cpyr.running.common.bank

import app.task.chain.core.impl.runner.TaskChain as ContinuationRunner

// Coroutine body that runs the captured runner's steps.
class BalanceRunner(private val scope: ContinuationRunner) {

    suspend fun run() {
        scope.start()
    }

}
