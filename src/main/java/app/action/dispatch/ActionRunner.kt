package app.action.dispatch

import app.launch.ReportDispatcher

/** Named user actions, each reported under its own name. */
object ActionRunner {
    fun runActionA196() = ReportDispatcher.report("A196")

    fun runActionA49() = ReportDispatcher.report("A49")

    fun runActionQuiz() = ReportDispatcher.report("Quiz")

    fun runActionB91Second() = ReportDispatcher.report("B91Second")

    fun runActionB181() = ReportDispatcher.report("B181")

    fun runActionA3() = ReportDispatcher.report("A3")
}
