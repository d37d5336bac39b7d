/*
 * Records one moment as three clock readings: server time, wall-clock time and time since boot. It
 * can then tell whether the record still fits the current boot and wall clock, and how much time
 * has passed since it.
 */
package app.time.open

import android.os.SystemClock
import app.time.open.util.Logger

class OpenTime {
    var serverTime = 0L
    var localTime = 0L
    var startTime = 0L

    /**
     * Any record with a server time above zero is accepted. Otherwise the wall-clock and
     * boot-clock gaps since recording must agree within one second. For example, 60000 and 60400
     * pass, while a reboot or a wall-clock change breaks the match.
     */
    fun isTimeValid() : Boolean {
        if (serverTime > 0) {
            return true
        }

        val timeInterval = System.currentTimeMillis() - localTime
        val startInterval = SystemClock.elapsedRealtime() - startTime

        Logger.d("OpenTime", "check: timeInterval:$timeInterval startInterval:$startInterval")

        if (Math.abs(timeInterval - startInterval) < 1000) {
            return true
        }

        return false
    }

    /**
     * Prefers the gap on the server clock. It falls back to the wall clock only for a valid
     * record, and otherwise gives 0.
     */
    fun getElapsedTime() : Long {
        val serverTimeNow = OpenTimeManager.ktInstance.getServerTimeNow()
        if (serverTime > 0 && serverTimeNow > serverTime) {
            return serverTimeNow - serverTime
        }

        if (isTimeValid()) {
            return System.currentTimeMillis() - localTime
        }

        return 0L
    }

    override fun toString(): String {
        return "OpenTime(serverTime=$serverTime, localTime=$localTime, startTime=$startTime)"
    }


}
