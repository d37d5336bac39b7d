@file:JvmName("DateFormatter")

package ad.dialog.timer

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder as StringTable
import java.text.SimpleDateFormat

/**
 * Formats a timestamp with the given pattern; a null or zero timestamp and a failed format give fixed texts.
 */
fun formatDate(timestamp: Long?, pattern: String): String {
    if (timestamp == 0L || timestamp == null) {
        return StringTable.decode(byteArrayOf(), 25)
    }
    var result: String
    try {
        val sdf = SimpleDateFormat(pattern)
        result = sdf.format(timestamp)
    } catch (e: Exception) {
        result = StringDecoder.decode(byteArrayOf(), 154)
    }
    return result
}
