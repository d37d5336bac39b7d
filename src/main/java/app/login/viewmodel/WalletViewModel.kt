package app.login.viewmodel

import app.analytics.EventLogger
import app.api.model.Transaction
import app.api.model.TransactionsResponse
import app.marker.RPGRepository
import app.result.CacheValue
import app.state.MessageState
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.ui.AppHolder
import app.ui.support.showTip
import app.util2.launch
import viewType.state.ObservableValue

class WalletViewModel(repository: RPGRepository) : BaseViewModel(repository) {

    val walletLiveData = ObservableValue<CacheValue<TransactionsResponse>>()
    val transactionsLiveData = ObservableValue<List<Transaction>>()

    fun submitTransfer(coin: Int, openId: String) {
        launch {
            resultState.value = MessageState(true, "")
            repository.withdraw(coin.toString(), StringDecoder2.decode(byteArrayOf(), 188), openId).collect {
                resultState.value = MessageState(false, "")
                if (it.isSuccess()) {
                    EventLogger.subtitle.logParamEvent6(openId)
                    loadWallet()
                    showTip(AppHolder.application, it.data?.data.toString())
                } else if (it.isError()) {
                    showTip(AppHolder.application, it.message.toString())
                }
            }
        }
    }

    fun submitPayment(openid: String, nickname: String, headimgurl: String) {
        launch {
            repository.bindWx(openid, nickname, headimgurl).collect {
                resultState.value = MessageState(false)
                if (it.isSuccess()) {
                    showTip(application, StringDecoder.decode(byteArrayOf(), 100))
                } else if (it.isError()) {
                    showTip(application, it.message ?: StringDecoder.decode(byteArrayOf(), 221))
                }
            }
        }
    }

    fun hasAddress() = !repository.user().current()?.openId.isNullOrEmpty()

    fun loadWallet() {
        launch {
            resultState.value = MessageState(true, "")
            repository.fetchWallet().collect {
                resultState.value = MessageState(false, "")
                walletLiveData.value = it
            }
        }
    }

    fun loadTransactions() {
        launch {
            showMessage("")
            repository.fetchWallet().collect {
                hideMessage()
                if (it.isSuccess()) {
                    transactionsLiveData.value = it.data!!.withdrawHistory
                } else if (it.isError()) {
                    showTip(application, it.message.toString())
                }
            }
        }
    }
}
