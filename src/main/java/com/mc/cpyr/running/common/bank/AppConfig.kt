package com.mc.cpyr.running.common.bank

import app.core.util.common.helper.ToastUtils
import app.core.util.feature.main.ToastMessages
import ad.dialog.base.SpinnerSheet
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleCoroutineScope as o00o0OoO_2
import androidx.lifecycle.MutableLiveData as oOooOO0o
import androidx.lifecycle.MutableLiveData
import app.service.session.api.SessionClient
import com.dn.cxs.common.utils.GoldType
import java.util.concurrent.atomic.AtomicBoolean

object AppConfig {
    private class GoldRequestHandler(
        private val scope: o00o0OoO_2,
        private val balanceListener: oOooOO0o<Any>,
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
                                balanceListener.setValue(result)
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

    // Moved from AppConfig.2.kt: the request flag, the coin count and the balances and limits by gold type
    private val requestInFlight = AtomicBoolean(false)
    private val countLiveData = MutableLiveData<Int>()
    private var requestCode: Int = 0
    private val session = ToastUtils
    private val balances = HashMap<GoldType, Int>()
    private val limits = HashMap<GoldType, AppConfigLimit>()

    val apiService: SessionClient by lazy(SessionClientFactory)

    val requestCodeValue: Int
        get() = requestCode

    val countLiveDataValue: MutableLiveData<Int>
        get() = countLiveData

    /** Returns balance for a given gold type */
    fun getBalanceFor(type: GoldType): Int? = balances[type]

    /** Sets balance for a certain type */
    fun setBalance(type: GoldType, amount: Int) {
        balances[type] = amount
    }

    /** Returns the balance limit for a given type */
    fun getBalanceLimit(type: GoldType): AppConfigLimit? = limits[type]
}
