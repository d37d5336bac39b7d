/*
 * Pairs a withdrawal option with its checked flag for the adapter; every item reports item type 0
 * unless that is changed.
 */
package com.minekit.feature.mine.withdraw.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mc.cpyr.running.common.bank.RetainInfo

/** One withdrawal option of the mine page's grid, and whether it is the chosen one. */
class WithdrawItem : MultiItemEntity {
    override var itemType: Int = 0
    var value: RetainInfo.WithdrawOption? = null
    var isChecked: Boolean = false
}
