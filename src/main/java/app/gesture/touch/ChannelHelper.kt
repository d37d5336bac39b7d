/*
 * Pairs the fixed key "channel" with Utils.getChannel(), ready to be added to a report's
 * parameters.
 */
package app.gesture.touch

import com.brilavan.core.kinetic.common.param.Utils

/** The install channel, as the report parameter that the red-packet events carry. */
object ChannelHelper {
    fun getChannelInfo(): Pair<String, String> = "channel" to Utils.getChannel()
}
