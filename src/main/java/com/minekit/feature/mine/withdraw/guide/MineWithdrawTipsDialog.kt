/*
 * Shows the withdrawn amount, which newInstance stores in the dialog's arguments.
 */
package com.minekit.feature.mine.withdraw.guide

import android.os.Bundle
import com.minekit.feature.mine.withdraw.dialog.MineDialog

/** Tells that [amount] yuan is on its way to WeChat. */
class MineWithdrawTipsDialog : MineDialog() {
    /**
     * The float prints as Kotlin formats it, so 0.3 reads 0.3 and 1 reads 1.0; without arguments
     * it reads 0.0.
     */
    override fun message(): String = "${arguments?.getFloat(KEY_AMOUNT) ?: 0f}元已提现到微信"

    override fun buttonText(): String = "知道了"

    companion object {
        private const val KEY_AMOUNT = "amount"

        fun newInstance(amount: Float): MineWithdrawTipsDialog =
            MineWithdrawTipsDialog().apply { arguments = Bundle().apply { putFloat(KEY_AMOUNT, amount) } }
    }
}
