package com.mc.cpyr.running.common.bank

import shared.base.app.core.helper.runner.ContinuationRunner

// Coroutine body that runs the captured runner's steps.
class BalanceRunner(private val scope: ContinuationRunner) {

    suspend fun run() {
        scope.run()
    }

}
