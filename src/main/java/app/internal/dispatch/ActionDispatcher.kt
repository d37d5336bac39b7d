package app.internal.dispatch

import app.launch.ReportDispatcher

/** Reports the games' and reward dialogs' user actions, each as the event named after it. */
object ActionDispatcher {
    fun runHotel() = ReportDispatcher.report("runHotel")

    fun reportClaimClick() = ReportDispatcher.report("reportClaimClick")

    fun reportClaimClickOther() = ReportDispatcher.report("reportClaimClickOther")

    fun reportDialogShow() = ReportDispatcher.report("reportDialogShow")

    fun reportDialogShowOther() = ReportDispatcher.report("reportDialogShowOther")

    fun reportAdResult() = ReportDispatcher.report("reportAdResult")
}
