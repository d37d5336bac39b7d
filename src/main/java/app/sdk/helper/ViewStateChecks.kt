/*
 * Reads global state for two yes/no checks: whether AppManager reports agreement, and whether a
 * ConfigHolder parameter is unset.
 */
package app.sdk.helper

import app.util.text.codec.strings.StringDecoder as AltStringDecoder
import app.util.text.codec.strings.StringDecoder
import app.launch.AppManager
import app.proxy.config.ConfigHolder

object ViewStateChecks {
    fun isReady(): Boolean {
        return AppManager.isAgreed()
    }

    fun isEmptyText(): Boolean {
        val sharedLink = ConfigHolder.getParam(StringDecoder.decode(byteArrayOf(), 17))
        // Also true when the parameter equals a second decoded string, not only when it is empty.
        return sharedLink.isEmpty() || sharedLink == AltStringDecoder.decode(byteArrayOf(), 168)
    }
}
