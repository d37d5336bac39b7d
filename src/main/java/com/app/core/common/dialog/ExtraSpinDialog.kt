/*
 * A reward dialog that carries a prize id instead of an amount and shows it as "x" followed by the
 * id, with its own title and confirm label.
 */
package com.app.core.common.dialog

import android.os.Bundle
import net.deandroidwk.daectstech.R

/** Offers an extra spin of the wheel (prize [KEY_ID]); confirm takes it. */
class ExtraSpinDialog : RewardResultDialog() {
    override fun titleRes(): Int = R.string.lottery_extra_spin

    override fun confirmRes(): Int = R.string.lottery_extra_spin_take

    /**
     * Id 3 shows "x3"; missing arguments show "x0".
     */
    override fun amountText(): String = "x" + (arguments?.getInt(KEY_ID) ?: 0)

    companion object {
        // The arguments hold no amount, so when the base class credits the gauge it adds 0.
        fun newInstance(id: Int): ExtraSpinDialog =
            ExtraSpinDialog().apply { arguments = Bundle().apply { putInt(KEY_ID, id) } }
    }
}
