/*
 * Fixes the qualification dialog's message and button text; it takes no arguments.
 */
package com.minekit.feature.mine.withdraw.dialog

/** Tells that the user has earned the limited-welfare withdrawal. */
class MineGetRedFiveQualificationDialog : MineDialog() {
    override fun message(): String = "恭喜获得限时福利提现资格"

    override fun buttonText(): String = "领取"
}
