/*
 * Fetches the balance for one gold type over the shared API and publishes the result on the main
 * thread. The constructor holds the request parameters and the LiveData that receives a successful
 * response. refresh makes the call in the caller's coroutine, then launches a main-thread block on
 * the given scope. That block updates the listener and AppConfig's request code, per-type balance
 * and count LiveData. The success branch, the error branch and the exception handler each clear
 * AppConfig.requestInFlight.
 */
package com.mc.cpyr.running.common.bank

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import androidx.lifecycle.MutableLiveData as BalanceListener
import app.core.common.data.base.response.bank.BalanceResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BalanceRefreshCoroutine(
    private val goldType: GoldType,
        private val deviceId: String,
        private val packageName: String,
        private val sessionKey: String,
        private val balanceListener: BalanceListener<BalanceResponse>) {

    suspend fun refresh(scope: CoroutineScope) {
        try {
            // This runs on the caller's dispatcher, and a thrown exception skips the main-thread
            // block and goes straight to the catch below.
            val response = AppConfig.api.requestSession(
                    goldType.value,
                    deviceId,
                    packageName,
                    sessionKey
            )
            // LiveData.value may only be set on the main thread, hence the switch before touching
            // the listener and AppConfig state.
            scope.launch(Dispatchers.Main) {
                if (response.code == 200) {
                    balanceListener.value = response
                    // countLiveData is then given requestCode, so it must be assigned first.
                    AppConfig.requestCode = response.amount
                    AppConfig.setBalance(goldType, response.num)
                    AppConfig.countLiveData.value = AppConfig.requestCode
                } else {
                    AppConfig.getSessionManager().error(
                        StringDecoder.decode(byteArrayOf(), 48) + response.status + StringDecoder2.decode(
                            byteArrayOf(),
                            198
                        ) + response.message + "]"
                    )
                }
                AppConfig.requestInFlight.set(false)
            }
        } catch (e: Exception) {
            // The main-thread block never launched, so the flag has to be reset here.
            AppConfig.requestInFlight.set(false)
            e.printStackTrace()
        }
    }
}
