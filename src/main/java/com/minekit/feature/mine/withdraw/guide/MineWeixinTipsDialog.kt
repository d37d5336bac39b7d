/*
 * A fixed new-user offer dialog built on MineDialog; its text needs no arguments.
 */
package com.minekit.feature.mine.withdraw.guide

import com.minekit.feature.mine.withdraw.dialog.MineDialog

/** Offers the new-user withdrawal to WeChat. */
class MineWeixinTipsDialog : MineDialog() {
    override fun message(): String = "新人专享：3000金币提现到微信"

    override fun buttonText(): String = "立即提现"
}
