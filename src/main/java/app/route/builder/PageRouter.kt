/*
 * Provides a LogManager logger named by a decoded string held in the companion; route and
 * buildRoute both return it, and getPath returns the name.
 */
package app.route.builder

import app.logging.LogManager
import app.util.text.codec.strings.StringDecoder as StringDecryptor

class PageRouter {

    fun route(): LogManager.Logger {
        return buildRoute()
    }

    fun buildRoute(): LogManager.Logger {
        val logger = LogManager.obtainLogger(route)
        return logger
    }

    fun getPath(): String {
        return route
    }

    companion object {

        val instance = PageRouter()

        val route = StringDecryptor.decode(byteArrayOf(), 205)
    }
}
