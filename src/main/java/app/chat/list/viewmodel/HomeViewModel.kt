/*
 * Holds home-screen state in LiveData fields and fills them from RPGRepository flows collected
 * inside coroutines started through launch. loadHome collects the wallet flow and, on a successful
 * result with data, lets updateAdVisibility decide whether to reveal the ad exchange entry.
 * loadAwards calls showMessage before the quick-award request and posts each successful reward to
 * awardFlow. For the new_ scene, it logs one event on success and a different one on failure.
 */
package app.chat.list.viewmodel

import app.analytics.EventLogger
import app.api.model.RedPacketInfo
import app.api.model.RewardInfo
import app.context.log
import app.export.model.Identifier
import app.marker.RPGRepository
import app.network.result.CacheValue as ApiResult
import app.rpg.common.VersionSyncLiveData
import app.util2.launch
import com.mc.cpyr.rgp.model.data.AwardScene
import androidx.lifecycle.MutableLiveData as oOooOO0o

class HomeViewModel(repository: RPGRepository) : RepositoryViewModel(repository) {
    @JvmField
    val redPacketInfo = oOooOO0o<RedPacketInfo?>()
    @JvmField
    val hasChannel = oOooOO0o<Boolean?>()

    @JvmField
    val hasWallet = oOooOO0o<Boolean?>()
    val awardFlow = VersionSyncLiveData<RewardInfo?>()
    @JvmField
    val pageNameFlow = oOooOO0o<String?>()
    val contentState = oOooOO0o<Identifier?>()

    val adVisible = oOooOO0o<Boolean?>()

    fun loadHome() {
        launch(this) {
            repository.fetchWallet()
                .collect { result: ApiResult<RedPacketInfo?>? ->
                    if (result!!.isSuccess) {
                        val redPacketInfo = result.data
                        if (redPacketInfo != null) {
                            updateAdVisibility(redPacketInfo)
                        }
                    }
                }
        }
    }

    fun loadAwards(rewardId: String, adScene: String) {
        launch(this) {
            showMessage("")
            repository.quickAward(
                rewardId, adScene
            )
                .collect { result: ApiResult<RewardInfo?>? ->
                    if (result!!.isSuccess) {
                        awardFlow.postValue(result.data!!)
                        if (adScene == AwardScene.new_.name) {
                            EventLogger.logParamEvent2(
                                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 146)
                            )
                        }
                    } else if (result.isFailure) {
                        log(result.toString())
                        if (adScene == AwardScene.new_.name) {
                            EventLogger.logParamEvent2(
                                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 43)
                            )
                        }
                    }
                    // This runs after success, failure and any other result, so every emission
                    // dismisses the message shown before the request.
                    hideMessage()
                }
        }
    }

    fun updateAdVisibility(info: RedPacketInfo) {
        for (expense in info.amountList.orEmpty()) {
            // Posts true when an entry's amount is at most info.exchange and its dayNum is
            // positive, for example amount 1.0, exchange 1.5 and dayNum 2. Nothing here posts
            // false, so an earlier true value stays.
            if (expense.amount.toFloat() <= info.exchange.toFloat()) {
                if (expense.dayNum > 0) {
                    // 红包可兑换完成，且有广告次数 显示看广告兑换
                    adVisible.postValue(true)
                }
            }
        }
    }
}
