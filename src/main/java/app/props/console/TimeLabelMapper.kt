/*
 * Maps a millisecond timestamp to a label made of the title, the ttl text and a marker, where the
 * marker depends on whether the timestamp lies within ttl seconds of now.
 */
package app.props.console

import app.util.text.codec.strings.StringDecoder as PrimaryStringDecoder
import app.util.text.codec.strings.StringDecoder as SecondaryStringDecoder
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

internal class TimeLabelMapper(
    private val ttl: Long,
    private val title: String,
) : Function<Long, String> {

    override fun apply(value: Long): String {
        var star = PrimaryStringDecoder.decode(byteArrayOf(), 155)
        if (ttl > 0) {
            val now = System.currentTimeMillis()
            // The millisecond gap is divided by 1000 to compare with ttl in seconds; e.g. ttl 60
            // and a gap of 30000 ms give 30 < 60, so the other marker is used, for past and future
            // timestamps alike.
            if (abs(now - value) / 1000 < ttl) {
                star = SecondaryStringDecoder.decode(byteArrayOf(), 155)
            }
        }
        // A ttl of -1 prints as decoded text instead of a number; other non-positive values print
        // as is and keep the default marker.
        val ttlText = if (ttl != -1L) ttl.toString() else PrimaryStringDecoder.decode(byteArrayOf(), 224)
        return title + PrimaryStringDecoder.decode(byteArrayOf(), 71) + ttlText +
            PrimaryStringDecoder.decode(byteArrayOf(), 58) + star
    }
}
