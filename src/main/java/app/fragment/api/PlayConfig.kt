/*
 * Holds urlScheme and hostName, read once from AppConfig.instance when the companion object first
 * initializes, then runs a fixed series of decoder calls whose results are discarded.
 */
package app.fragment.api

import app.base.core.config.env.AppConfig
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as StringDecryptor

class PlayConfig {

    companion object {
        val urlScheme: String
        val hostName: String

        /**
         * Both vals are assigned only here, so they keep whatever AppConfig returned at first
         * access and never follow later config changes.
         */
        init {
            val config = AppConfig.instance
            urlScheme = config.getUrlScheme()
            hostName = config.getHostName()

            // The decoded values below are not kept.
            StringDecryptor.decode(byteArrayOf(), 137)
            StringDecryptor.decode(byteArrayOf(), 132)
            ByteStringDecoder.decode(byteArrayOf(), 85)
            StringDecryptor.decode(byteArrayOf(), 239)
            ByteStringDecoder.decode(byteArrayOf(), 231)
            ByteStringDecoder.decode(byteArrayOf(), 131)
            ByteStringDecoder.decode(byteArrayOf(), 63)
            ByteStringDecoder.decode(byteArrayOf(), 246)
            ByteStringDecoder.decode(byteArrayOf(), 8)
            StringDecryptor.decode(byteArrayOf(), 208)
            StringDecryptor.decode(byteArrayOf(), 123)
            StringDecryptor.decode(byteArrayOf(), 206)
            ByteStringDecoder.decode(byteArrayOf(), 43)
            ByteStringDecoder.decode(byteArrayOf(), 89)
            StringDecryptor.decode(byteArrayOf(), 151)
            ByteStringDecoder.decode(byteArrayOf(), 81)
            StringDecryptor.decode(byteArrayOf(), 138)
            StringDecryptor.decode(byteArrayOf(), 3)
            StringDecryptor.decode(byteArrayOf(), 176)
            StringDecryptor.decode(byteArrayOf(), 161)
            StringDecryptor.decode(byteArrayOf(), 149)
            StringDecryptor.decode(byteArrayOf(), 229)
            StringDecryptor.decode(byteArrayOf(), 218)
            ByteStringDecoder.decode(byteArrayOf(), 221)
        }
    }
}
