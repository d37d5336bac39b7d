/*
 * Decides whether a prompt may show today by comparing a stored time with now in calendar days;
 * the answer is true only when no positive day difference is found. The result is cached for three
 * hours, so a day change is seen only after the cache expires.
 */
package app.props.console

import app.cache.ExpiringValue
import app.launch.AppManager
import app.logging.LogManager
import app.util.text.codec.strings.StringDecoder as PrimaryStringDecoder
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

internal object PromptGate {
    // Result is cached for three hours
    private val cache = ExpiringValue<Boolean>(TimeUnit.HOURS.toMillis(3))

    fun shouldShowToday(): Boolean {
        // On a cache miss the result is computed and stored; otherwise the cached value is
        // returned.
        if (cache.get() == null) {
            val lastTime = AppManager.storedTime().get()
            val before = elapsedDays(lastTime, System.currentTimeMillis())
            // Example: a stored time from yesterday gives 1, so false; the same day, an unset time
            // or a future time gives 0, so true.
            return (before <= 0).also { cache.set(it) }
        }
        return cache.get()!!
    }

    // 计算两个毫秒值间的天数差；lastTime 未提供或差值异常时返回 0
    private fun elapsedDays(lastTime: Long, now: Long): Int {
        // Values below 1000 ms are treated as unset.
        if (lastTime < 1000) return 0
        if (now > lastTime) {
            val diff = daysBetween(lastTime, now)
            LogManager.warn(PrimaryStringDecoder.decode(byteArrayOf(), 249) + diff)
            if (diff > 0) return diff
        }
        return 0
    }

    // 计算两个时间戳之间的天数差
    private fun daysBetween(time1: Long, time2: Long): Int {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.setTimeInMillis(time1)
        calendar2.setTimeInMillis(time2)
        val day1 = calendar1.get(Calendar.DAY_OF_YEAR)
        val day2 = calendar2.get(Calendar.DAY_OF_YEAR)
        // Any year change counts as 365 days whatever the real gap; within one year the result is
        // the day-of-year difference, e.g. day 40 and day 43 give 3.
        return if (calendar1.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR)) {
            365
        } else {
            if (day1 != day2) abs(day2 - day1) else 0
        }
    }
}
