package app.ad.reward.dialog

import com.app.core.common.dialog.RewardResultDialog
import net.deandroidwk.daectstech.R

/** Shows the coins a game gave. */
class GoldRewardDialog : RewardResultDialog() {
    override fun titleRes(): Int = R.string.lottery_gold_reward

    companion object {
        fun newInstance(amount: Float): GoldRewardDialog = withAmount(GoldRewardDialog(), amount)
    }
}
