package app.feature.main.module.coins.api

import app.util.text.codec.strings.StringDecoder

/**
 * Configuration object for building network requests.
 * Provides the API base URL.
 */
object Config {

    fun getConfigValue(): String {

        return StringDecoder.decode(byteArrayOf(), 14)
    }

}
