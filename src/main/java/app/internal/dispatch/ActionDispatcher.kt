/*
 * Turns each user action in the games and reward dialogs into one analytics event by calling
 * ReportDispatcher.report with a fixed string and no parameters. Every listener therefore gets
 * onMessage, never onMessageWithParams. The object keeps no state and needs no set-up, so any
 * method can be called from anywhere at any time. Each event string equals its method's name, so
 * what the analytics platforms receive changes only when a string is edited, not when a method or
 * call site moves.
 */
package app.internal.dispatch

import app.launch.ReportDispatcher

/** Reports the games' and reward dialogs' user actions, each as the event named after it. */
object ActionDispatcher {
    /**
     * Each method returns report's Unit; callers use them only for the side effect of reporting.
     */
    fun runHotel() = ReportDispatcher.report("runHotel")

    fun reportClaimClick() = ReportDispatcher.report("reportClaimClick")

    fun reportClaimClickOther() = ReportDispatcher.report("reportClaimClickOther")

    fun reportDialogShow() = ReportDispatcher.report("reportDialogShow")

    fun reportDialogShowOther() = ReportDispatcher.report("reportDialogShowOther")

    fun reportAdResult() = ReportDispatcher.report("reportAdResult")

    fun reportAdShow() = ReportDispatcher.report("reportAdShow")

    fun reportAdShowOther() = ReportDispatcher.report("reportAdShowOther")

    fun onDialogShown() = ReportDispatcher.report("onDialogShown")

    fun onCloseClicked() = ReportDispatcher.report("onCloseClicked")

    fun onWithdrawClicked() = ReportDispatcher.report("onWithdrawClicked")

    fun prepareBomb() = ReportDispatcher.report("prepareBomb")

    fun handleBombRespect() = ReportDispatcher.report("handleBombRespect")

    fun handleBombSelfishness() = ReportDispatcher.report("handleBombSelfishness")

    fun handleBombSuch() = ReportDispatcher.report("handleBombSuch")

    fun handleBombReveal() = ReportDispatcher.report("handleBombReveal")

    fun prepareKnee() = ReportDispatcher.report("prepareKnee")

    fun handleKneeRespect() = ReportDispatcher.report("handleKneeRespect")

    fun handleKneeSelfishness() = ReportDispatcher.report("handleKneeSelfishness")

    fun handleKneeSuch() = ReportDispatcher.report("handleKneeSuch")

    fun reportAwardShow() = ReportDispatcher.report("reportAwardShow")

    fun reportAwardClaim() = ReportDispatcher.report("reportAwardClaim")

    fun reportBoostClick() = ReportDispatcher.report("reportBoostClick")

    /**
     * The source 2, 3 and 4 variants are separate events with separate methods. Nothing takes the
     * source number as a parameter, so a new source needs a new method and string here.
     */
    fun reportBoostedShowFromSource2() = ReportDispatcher.report("reportBoostedShowFromSource2")

    fun reportBoostedShowFromSource3() = ReportDispatcher.report("reportBoostedShowFromSource3")

    fun reportBoostedShowFromSource4() = ReportDispatcher.report("reportBoostedShowFromSource4")

    fun reportBoostedClaimFromSource2() = ReportDispatcher.report("reportBoostedClaimFromSource2")

    fun reportBoostedClaimFromSource3() = ReportDispatcher.report("reportBoostedClaimFromSource3")

    fun reportBoostedClaimFromSource4() = ReportDispatcher.report("reportBoostedClaimFromSource4")

    fun reportBoostedAdClickFromSource2() = ReportDispatcher.report("reportBoostedAdClickFromSource2")

    fun reportBoostedAdClickFromSource3() = ReportDispatcher.report("reportBoostedAdClickFromSource3")

    fun reportBoostedAdClickFromSource4() = ReportDispatcher.report("reportBoostedAdClickFromSource4")

    fun onRewardDialogShown() = ReportDispatcher.report("onRewardDialogShown")

    fun onRewardButtonClicked() = ReportDispatcher.report("onRewardButtonClicked")
}
