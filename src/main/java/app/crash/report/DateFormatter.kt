package app.crash.report

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.core.common.text.codec.StringDecoder
import app.core.common.text.codec.StringDecoder2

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

  fun formatTime(time: Long, pattern: String): String {
    return formatDate(Date(time), pattern)
  }

  fun formatDate(date: Date, pattern: String): String {
    val formatted = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    return formatted
  }
}
