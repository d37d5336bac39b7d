package com.mc.cpyr.running.common.bank

import app.util.text.codec.strings.StringDecoder
import app.core.util.common.decode.StringDecoder2
import base.observer.BalanceListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BalanceRefreshCoroutine(
    private val goldType: GoldType,
        private val deviceId: String,
        private val packageName: String,
        private val sessionKey: String,
        private val balanceListener: BalanceListener) {

    suspend fun refresh(scope: CoroutineScope) {
        try {
            val response = AppConfig.apiService.requestSession(
                    goldType.value,
                    deviceId,
                    packageName,
                    sessionKey
            )
            scope.launch(Dispatchers.Main) {
                if (response.code == 200) {
                    balanceListener.onBalance(response)
                    AppConfig.requestCode = response.amount
                    AppConfig.setBalance(goldType, response.num)
                    AppConfig.balanceObserver.onBalance(AppConfig.totalBalance)
                } else {
                    AppConfig.logger.log(
                        StringDecoder.decode(byteArrayOf(), 48) + response.status + StringDecoder2.decode(
                            byteArrayOf(),
                            198
                        ) + response.message + "]"
                    )
                }
                AppConfig.requestInFlight.set(false)
            }
        } catch (e: Exception) {
            AppConfig.requestInFlight.set(false)
            e.printStackTrace()
        }
    }
}
