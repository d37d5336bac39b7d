/*
 * Supplies log message strings: each function returns its own name, so a log line shows which
 * count check wrote it.
 */
package app.log

/** The count limits' log messages (their texts are hidden: each returns its own name). */
object LogMessages {
    fun installCheckDisabledMsg() = "installCheckDisabledMsg"

    fun timeIntervalNotReachedMsg() = "timeIntervalNotReachedMsg"

    fun timeStrategyPassedMsg() = "timeStrategyPassedMsg"

    fun dailyShowCountMsg() = "dailyShowCountMsg"

    fun dailyCountResetMsg() = "dailyCountResetMsg"

    fun displayCountBelowLimitMsg() = "displayCountBelowLimitMsg"

    fun displayIntervalSkippedMsg() = "displayIntervalSkippedMsg"
}
