/*
 * A reward dialog that supplies its own title string; create builds one and passes it, with the
 * amount, to RewardResultDialog.withAmount.
 */
package app.game.core.common.dialog

import com.app.core.common.dialog.RewardResultDialog
import net.deandroidwk.daectstech.R

class RewardDialog : GameRewardDialog() {
    override fun titleRes(): Int = R.string.mirorio_red_packet_reward

    companion object {
        fun create(amount: Float): RewardDialog = RewardResultDialog.withAmount(RewardDialog(), amount)
    }
}
