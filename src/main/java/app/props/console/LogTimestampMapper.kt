/*
 * Turns a millisecond timestamp into a text line of label, interval and a status that differs when
 * the timestamp is within maxAgeSeconds of now.
 */
package app.props.console

import io.reactivex.functions.Function
import kotlin.math.abs
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

internal class LogTimestampMapper(
    private val maxAgeSeconds: Long,
    private val label: String,
) : Function<Long, String> {

    override fun apply(value: Long): String {
        var status = StringDecoder.decode(byteArrayOf(), 182)
        if (maxAgeSeconds > 0L) {
            // Compares whole seconds in either direction: with maxAgeSeconds 60, timestamps 59,999
            // ms apart give 59 and switch the status.
            if (abs(System.currentTimeMillis() - value) / 1000L < maxAgeSeconds) {
                status = StringDecoder2.decode(byteArrayOf(-107), 219)
            }
        }
        // -1 gets a fixed text; every other value prints as a number.
        val interval = if (maxAgeSeconds != -1L) {
            maxAgeSeconds.toString()
        } else {
            StringDecoder.decode(byteArrayOf(), 254)
        }
        return label +
            StringDecoder.decode(byteArrayOf(), 111) +
            interval +
            StringDecoder.decode(byteArrayOf(), 70) +
            status
    }
}
