/*
 * Reacts to the status of the ad shown in GoldRewardDialog2, reporting a successful show through
 * one of two events picked by showModelMap for the current model's ordinal; every other status or
 * map value does nothing.
 */
package app.ad.reward.dialog

import app.internal.dispatch.ActionDispatcher
import app.core.util.common.misc.DensityUtil as LotteryDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object RewardShowCallback : (AdStatus) -> Unit {

    override fun invoke(status: AdStatus) {
        // 广告展示成功时按模式上报
        when (status) {
            AdStatus.SHOW_SUCCESS -> {
                val translationBand = LotteryDispatcher.model
                when (AppSettingsStore.showModelMap[translationBand.ordinal]) {
                    1 -> ActionDispatcher.reportAdShow()
                    2 -> ActionDispatcher.reportAdShowOther()
                    else -> Unit
                }
            }

            else -> {}
        }
    }
}
