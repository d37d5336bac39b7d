/*
 * Each value is a colour resource id, not a colour; resolve it through a Context.
 */
package app.reward

import net.deandroidwk.daectstech.R

/** Colour resources of the reward dialogs. */
object RewardColors {
    val benefitDialogBackground = R.color.video_benefit_dialog_background
    val benefitMoneyText = R.color.video_benefit_money_text
    val rewardToastBackground = R.color.video_reward_toast_background
}
