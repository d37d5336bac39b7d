package app.game.core.common.dialog

import com.app.core.common.dialog.RewardResultDialog
import net.deandroidwk.daectstech.R

class GoldRewardDialogHelper : GameRewardDialog() {
    override fun titleRes(): Int = R.string.mirorio_gold_reward

    companion object {
        fun create(amount: Float): GoldRewardDialogHelper = RewardResultDialog.withAmount(GoldRewardDialogHelper(), amount)
    }
}
