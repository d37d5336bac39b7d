/*
 * Supplies the NEWS limit count as a plain Int function, reading AppConfig on every call and
 * returning 0 when no limit is configured.
 */
package com.mc.cpyr.running.module_redPacket.view.widgets

import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType

object NewsCountProvider : () -> Int {
    override fun invoke(): Int {
        return getNewsCount()
    }

    fun getNewsCount(): Int {
        val balanceLimit = AppConfig.getBalanceLimit(GoldType.NEWS)
        return balanceLimit?.getLimitCount() ?: 0
    }
}
