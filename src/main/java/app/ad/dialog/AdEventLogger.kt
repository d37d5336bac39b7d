/*
 * Logs each ad lifecycle callback at info level by passing a decoded message to the logger from
 * createLogger. onError also appends the caller's text. No state is kept, so callbacks may arrive
 * in any order.
 */
package app.ad.dialog

import app.logging.LogManager
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder

/** Listener implementation that writes each ad lifecycle event to the log. */
open class AdEventLogger: AdListener {

    override fun onAdLoaded() {
        createLogger().info(StringDecoder.decode(byteArrayOf(), 76))
    }

    override fun onAdOpened() {
        createLogger().info(StringDecoder.decode(byteArrayOf(), 12))
    }

    override fun onClick() {
        createLogger().info(ByteStringDecoder.decode(byteArrayOf(), 114))
    }

    override fun onClose() {
        createLogger().info(StringDecoder.decode(byteArrayOf(), 10))
    }

    override fun onError(message: String) {
        // The decoded prefix comes first, and the supplied error text follows it unchanged.
        createLogger().info(StringDecoder.decode(byteArrayOf(), 246) + message)
    }

    override fun onAdLeftApplication() {
        createLogger().info(StringDecoder.decode(byteArrayOf(), 205))
    }

    override fun onAdImpression() {
        createLogger().info(ByteStringDecoder.decode(byteArrayOf(), 210))
    }

    override fun onAdRefresh() {
        createLogger().info(StringDecoder.decode(byteArrayOf(), 120))
    }

    companion object {
        /**
         * The logger is looked up on every call rather than stored, and its name also comes from
         * the decoder.
         */
        private fun createLogger() = LogManager.obtainLogger(StringDecoder.decode(byteArrayOf(), 130))
    }
}
