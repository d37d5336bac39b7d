/*
 * Runs repository flows to withdraw coins, bind an account and fetch wallet data, then publishes
 * the results through observable values and user tips. Each action sets a loading state before it
 * collects and clears it on every emitted result. A successful withdrawal calls loadWallet so that
 * the balance refreshes. loadWallet and loadTransactions read the same fetchWallet flow: one
 * publishes the whole result, the other only its withdraw history.
 */
package app.login.viewmodel

import app.analytics.EventLogger
import app.api.model.Transaction
import app.api.model.RedPacketInfo
import app.marker.RPGRepository
import app.network.result.CacheValue
import app.state.MessageState
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.fragment.router.AppContext as AppHolder
import app.ui.support.tip
import app.util2.launch
import viewType.state.ObservableValue

class WalletViewModel(repository: RPGRepository) : BaseViewModel(repository) {

    val walletLiveData = ObservableValue<CacheValue<RedPacketInfo>>()
    val transactionsLiveData = ObservableValue<List<Transaction>>()

    fun submitTransfer(coin: Int, openId: String) {
        launch(this) {
            resultState.value = MessageState(true, "")
            // The coin amount is sent as a decimal string, so 50 becomes "50".
            repository.withdraw(coin.toString(), StringDecoder2.decode(byteArrayOf(), 188), openId).collect {
                resultState.value = MessageState(false, "")
                if (it.isSuccess) {
                    EventLogger.logParamEvent6(openId)
                    // Reloads the wallet so walletLiveData shows the balance after the withdrawal.
                    loadWallet()
                    AppHolder.application.tip(it.data?.withdrawMessage.toString())
                } else if (it is CacheValue.ErrorResult) {
                    AppHolder.application.tip(it.message.toString())
                }
            }
        }
    }

    fun submitPayment(openid: String, nickname: String, headimgurl: String) {
        launch(this) {
            repository.bindWx(openid, nickname, headimgurl).collect {
                // No loading state is set before this flow, so this line only clears it.
                resultState.value = MessageState(false)
                if (it.isSuccess) {
                    AppHolder.application.tip(StringDecoder.decode(byteArrayOf(), 100))
                } else if (it is CacheValue.ErrorResult) {
                    AppHolder.application.tip(it.message ?: StringDecoder.decode(byteArrayOf(), 221))
                }
            }
        }
    }

    /**
     * A missing stored service record or an empty openId both give false.
     */
    fun hasAddress() = !repository.userDao.getService()?.openId.isNullOrEmpty()

    fun loadWallet() {
        launch(this) {
            resultState.value = MessageState(true, "")
            repository.fetchWallet().collect {
                resultState.value = MessageState(false, "")
                // Publishes every emitted result, errors included, for observers to branch on.
                walletLiveData.value = it
            }
        }
    }

    fun loadTransactions() {
        launch(this) {
            showMessage("")
            repository.fetchWallet().collect {
                hideMessage()
                if (it.isSuccess) {
                    // Relies on a successful result carrying non-null data.
                    transactionsLiveData.value = it.data!!.withdrawHistory
                } else if (it is CacheValue.ErrorResult) {
                    AppHolder.application.tip(it.message.toString())
                }
            }
        }
    }
}
