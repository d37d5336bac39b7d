/*
 * Builds new cell lists from AppConfig on every call and caches nothing, so each call shows the
 * balances at that moment; a missing balance shows as 0.
 */
package com.running.app.wallet.purse.viewmodel

import androidx.lifecycle.ViewModel
import app.core.util.common.helper.formatFloat
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType

/** The wallet's figures: the coin record (today, total, cash) and the coins of each kind of reward. */
class FundsViewModel : ViewModel() {

    /** One cell of the wallet: a label and its figure. */
    class FundsItem(val title: String, val value: String)

    fun getRecordItems(): List<FundsItem> {
        /**
         * Read once so the total cell and the cash cell agree. Cash is this figure divided by
         * 10,000, so 12,345 becomes 1.2345 before formatFloat keeps two places.
         */
        val total = AppConfig.getRequestCodeValue()
        return listOf(
            FundsItem(GoldType.AMOUNT_DAY.value, (AppConfig.getBalanceFor(GoldType.AMOUNT_DAY) ?: 0).toString()),
            FundsItem(GoldType.AMOUNT.value, total.toString()),
            FundsItem(CASH, formatFloat(total / 10000f, 2)),
        )
    }

    fun getGridItems(): List<FundsItem> = GRID_TYPES.map {
        FundsItem(it.value, (AppConfig.getBalanceFor(it) ?: 0).toString())
    }

    private companion object {
        const val CASH = "cash"
        /**
         * The order of this list is the order of the grid's cells.
         */
        val GRID_TYPES = listOf(GoldType.SIGN_IN, GoldType.LOTTERY, GoldType.NEWS, GoldType.VIDEO)
    }
}
