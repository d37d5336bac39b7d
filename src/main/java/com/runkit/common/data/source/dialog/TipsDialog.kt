/*
 * Gives MineDialog its message and button text. The message is the success text only when the
 * argument flag is true, so missing arguments show the failure text.
 */
package com.runkit.common.data.source.dialog

import android.os.Bundle
import com.minekit.feature.mine.withdraw.dialog.MineDialog

/** The outcome of a withdrawal: paid, or refused. */
class TipsDialog : MineDialog() {
    override fun message(): String = if (arguments?.getBoolean(KEY_SUCCESS) == true) "提现成功" else "提现失败"

    override fun buttonText(): String = "知道了"

    companion object {
        private const val KEY_SUCCESS = "success"

        fun newInstance(success: Boolean): TipsDialog =
            TipsDialog().apply { arguments = Bundle().apply { putBoolean(KEY_SUCCESS, success) } }
    }
}
