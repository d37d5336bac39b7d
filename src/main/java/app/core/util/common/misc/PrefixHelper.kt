/*
 * Returns the key unchanged once AppManager reports agreement, otherwise with a decoded prefix in
 * front.
 */
package app.core.util.common.misc

import app.launch.AppManager
import app.text.common.codec.bytes.StringDecoder2 as StringDecoder

object PrefixHelper {
    fun addPrefix(key: String): String {
        return if (AppManager.isAgreed()) {
            key
        } else {
            StringDecoder.xorDecode(byteArrayOf(), 27) + key
        }
    }
}
