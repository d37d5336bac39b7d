package app.chat.list.viewmodel

import app.analytics.EventLogger
import app.api.model.RedPacketInfo
import app.api.model.RewardInfo
import app.context.AppContext
import app.export.model.Identifier
import app.marker.RPGRepository
import app.net.model.ApiResult
import app.rpg.common.VersionSyncLiveData
import app.util2.ScopeUtil
import com.mc.cpyr.rgp.model.data.AwardScene
import o0oOoo00.oO0o0o0.oOooOO0o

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
        ScopeUtil.launch(this) {
            repository.fetchWallet()
                .collect { result: ApiResult<RedPacketInfo?>? ->
                    if (result!!.isSuccess()) {
                        val redPacketInfo = result.getData()
                        if (redPacketInfo != null) {
                            updateAdVisibility(redPacketInfo)
                        }
                    }
                }
        }
    }

    fun loadAwards(rewardId: String, adScene: String) {
        ScopeUtil.launch(this) {
            showMessage("")
            repository.quickAward(
                rewardId, adScene
            )
                .collect { result: ApiResult<RewardInfo?>? ->
                    if (result!!.isSuccess()) {
                        awardFlow.oO0oooO0(result.getData()!!)
                        if (adScene == AwardScene.new_.name) {
                            EventLogger.subtitle.logParamEvent2(
                                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 146)
                            )
                        }
                    } else if (result.isError()) {
                        AppContext.Companion.log(result.getError().toString())
                        if (adScene == AwardScene.new_.name) {
                            EventLogger.subtitle.logParamEvent2(
                                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 43)
                            )
                        }
                    }
                    hideMessage()
                }
        }
    }

    fun updateAdVisibility(info: RedPacketInfo) {
        for (expense in info.amountList.orEmpty()) {
            if (expense.amount.toFloat() <= info.exchange.toFloat()) {
                if (expense.dayNum > 0) {
                    // 红包可兑换完成，且有广告次数 显示看广告兑换
                    adVisible.oO0oooO0(true)
                }
            }
        }
    }
}
