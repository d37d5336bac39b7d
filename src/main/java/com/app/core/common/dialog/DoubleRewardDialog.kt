/*
 * A reward dialog that differs only in its title; newInstance stores the amount in the arguments
 * through withAmount.
 */
package com.app.core.common.dialog

import net.deandroidwk.daectstech.R

/** Shows a doubled reward. */
class DoubleRewardDialog : RewardResultDialog() {
    override fun titleRes(): Int = R.string.lottery_double_reward

    companion object {
        fun newInstance(amount: Float): DoubleRewardDialog = withAmount(DoubleRewardDialog(), amount)
    }
}
