/*
 * Formats epoch-millisecond times or Date objects as text with a caller-given SimpleDateFormat
 * pattern in the default locale, and tells whether a time falls on a different calendar day from
 * now.
 */
package app.crash.report

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

object DateFormatter {

  init {
    // 解码结果未被使用
    StringDecoder.decode(byteArrayOf(), 213)
    StringDecoder.decode(byteArrayOf(), 83)
    StringDecoder2.decode(byteArrayOf(), 133)
    StringDecoder2.decode(byteArrayOf(), 221)
    StringDecoder.decode(byteArrayOf(), 193)
    StringDecoder.decode(byteArrayOf(), 120)
  }

  /**
   * The millisecond value is wrapped in a Date and passed to formatDate, so both entry points
   * share one formatting path.
   */
  fun formatTime(time: Long, pattern: String): String {
    return formatDate(Date(time), pattern)
  }

  /** True when [time] is missing or falls on another calendar day than now. */
  fun isDifferentDay(time: Long?): Boolean {
    if (time == null) return true
    val then = Calendar.getInstance().apply { timeInMillis = time }
    val now = Calendar.getInstance()
    // The year is compared as well, since the same day-of-year in two different years would
    // otherwise count as the same day.
    return then.get(Calendar.YEAR) != now.get(Calendar.YEAR) ||
      then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)
  }

  fun formatDate(date: Date, pattern: String): String {
    // A new formatter is built on every call, so no formatter instance is shared between threads;
    // an invalid pattern makes the constructor throw IllegalArgumentException.
    val formatted = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    return formatted
  }
}
