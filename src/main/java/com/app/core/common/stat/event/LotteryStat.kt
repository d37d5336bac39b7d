/*
 * Sends fixed event names through ReportDispatcher, one method per lucky-wheel action, with no
 * parameters.
 */
package com.app.core.common.stat.event

import app.launch.ReportDispatcher

/** The lucky wheel's analytics events. */
object LotteryStat {
    fun onPageShow() = ReportDispatcher.report("lottery_page_show")

    fun onPrizeOneClick() = ReportDispatcher.report("lottery_prize_1_click")

    fun onPrizeTwoClick() = ReportDispatcher.report("lottery_prize_2_click")

    fun onPrizeThreeClick() = ReportDispatcher.report("lottery_prize_3_click")
}
