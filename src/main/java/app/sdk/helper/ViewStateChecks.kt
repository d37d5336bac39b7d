package app.sdk.helper

import app.core.security.text.codec.AltStringDecoder
import app.core.security.text.codec.StringDecoder
import app.launch.AppManager
import app.proxy.config.ConfigHolder

object ViewStateChecks {
    fun isReady(): Boolean {
        return AppManager.isAgreed()
    }

    fun isEmptyText(): Boolean {
        val sharedLink = ConfigHolder.optString(StringDecoder.decode(byteArrayOf(), 17))
        return sharedLink.isEmpty() || sharedLink == AltStringDecoder.decode(byteArrayOf(), 168)
    }
}
