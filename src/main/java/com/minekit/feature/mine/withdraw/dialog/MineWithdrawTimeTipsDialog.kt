/*
 * A fixed tip with the daily opening time; it takes no arguments.
 */
package com.minekit.feature.mine.withdraw.dialog

/** Tells that the limited welfare opens at 12:00. */
class MineWithdrawTimeTipsDialog : MineDialog() {
    override fun message(): String = "限时福利每天12点开启"

    override fun buttonText(): String = "知道了"
}
