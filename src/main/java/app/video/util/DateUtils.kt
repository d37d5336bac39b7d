/*
 * Compares two server dates by calendar day. Each date is parsed either as digits-only epoch
 * milliseconds or as text whose first ten characters are yyyy-MM-dd, and any value that fits
 * neither form counts as unknown.
 */
package app.video.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Dates as the video-money server writes them: "yyyy-MM-dd…" text, or epoch milliseconds. */
object DateUtils {

    /** True when both dates are known and fall on the same calendar day. */
    fun isSameDay(first: String?, second: String?): Boolean {
        val a = parse(first) ?: return false
        val b = parse(second) ?: return false
        // Year and day of year are read in the device's default time zone, so for epoch values the
        // day depends on that zone.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    private fun parse(text: String?): Calendar? {
        val value = text?.trim()
        if (value.isNullOrEmpty()) return null
        val calendar = Calendar.getInstance()
        // A value such as "1000" takes this branch; digits too many for a Long make toLongOrNull
        // return null.
        if (value.all { it.isDigit() }) {
            calendar.timeInMillis = value.toLongOrNull() ?: return null
            return calendar
        }
        // Text shorter than yyyy-MM-dd cannot hold a full date; anything after the tenth
        // character, such as a time, is ignored.
        if (value.length < 10) return null
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // into the next year.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }
        return try {
            calendar.time = format.parse(value.substring(0, 10)) ?: return null
            calendar
        } catch (e: ParseException) {
            null
        }
    }
}
