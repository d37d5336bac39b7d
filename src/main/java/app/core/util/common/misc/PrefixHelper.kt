package app.core.util.common.misc

import app.launch.AppManager
import app.text.codec.string.decode.StringDecoder

object PrefixHelper {
    fun addPrefix(key: String): String {
        return if (AppManager.isAgreed()) {
            key
        } else {
            StringDecoder.xorDecode(byteArrayOf(), 27) + key
        }
    }
}
