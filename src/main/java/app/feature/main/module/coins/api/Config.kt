package app.feature.main.module.coins.api

import app.common.security.crypto.text.StringDecoder

/**
 * Configuration object for building network requests.
 * Provides the API base URL.
 */
object Config {

    fun getConfigValue(): String {

        return StringDecoder.decode(byteArrayOf(), 14)
    }

}
