package app.game.core.common.dialog

import com.app.core.common.dialog.RewardResultDialog
import net.deandroidwk.daectstech.R

class MultiplierDialog : GameRewardDialog() {
    override fun titleRes(): Int = R.string.mirorio_gift_reward

    companion object {
        fun create(amount: Float): MultiplierDialog = RewardResultDialog.withAmount(MultiplierDialog(), amount)
    }
}
