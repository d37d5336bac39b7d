/*
 * Each function sends one fixed event name to ReportDispatcher.report and returns whatever that
 * call returns. No function takes arguments or keeps state. The reported strings group by screen
 * (wallet_, withdraw_ and step_reward_), plus bare codes such as A196 and Quiz. A function's own
 * name does not always tell its screen, so trace an event by its reported string.
 */
package app.action.dispatch

import app.launch.ReportDispatcher

/** Named user actions, each reported under its own name. */
object ActionRunner {
    fun runActionA196() = ReportDispatcher.report("A196")

    fun runActionA49() = ReportDispatcher.report("A49")

    fun runActionQuiz() = ReportDispatcher.report("Quiz")

    fun runActionB91Second() = ReportDispatcher.report("B91Second")

    fun runActionB181() = ReportDispatcher.report("B181")

    fun onWalletClicked() = ReportDispatcher.report("WalletClicked")

    /**
     * Only reports an event named preload; it loads nothing itself.
     */
    fun preload() = ReportDispatcher.report("preload")

    fun onPageShow() = ReportDispatcher.report("wallet_page_show")

    fun onLoginClick() = ReportDispatcher.report("wallet_login_click")

    fun onAdShown() = ReportDispatcher.report("wallet_ad_show")

    fun onHistoryClick() = ReportDispatcher.report("wallet_history_click")

    fun onLeftEntryClick() = ReportDispatcher.report("wallet_left_entry_click")

    fun onRightEntryClick() = ReportDispatcher.report("wallet_right_entry_click")

    fun runActionA3() = ReportDispatcher.report("A3")

    fun onBannerShow() = ReportDispatcher.report("withdraw_banner_show")

    fun onLinkClick() = ReportDispatcher.report("withdraw_link_click")

    fun onVideoClick() = ReportDispatcher.report("withdraw_video_click")

    fun onWithdrawButtonClick() = ReportDispatcher.report("withdraw_button_click")

    /**
     * Step reward page; onPageShow above reports the wallet page.
     */
    fun onPageShown() = ReportDispatcher.report("step_reward_page_show")

    fun onDialogCreated() = ReportDispatcher.report("step_reward_dialog_show")

    fun onAdShowed() = ReportDispatcher.report("step_reward_dialog_ad_show")

    fun onConfirmClick() = ReportDispatcher.report("step_reward_double_click")

    fun onAdLoading() = ReportDispatcher.report("step_reward_video_loading")

    fun onRewardClaim() = ReportDispatcher.report("step_reward_double_claim")

    fun onDialogDismiss() = ReportDispatcher.report("step_reward_dialog_close")
}
