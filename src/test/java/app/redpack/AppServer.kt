/*
 * Starts one RedPackServer lazily on first access and points the app.api.baseUrl property at it,
 * so every test in the run reaches the same server.
 */
package app.redpack

import app.redpack.server.RedPackServer

/**
 * One app-server stand-in for all the tests of a run: the app's clients keep the address they read
 * first, as on a device, so the server and the setting stay for the whole run.
 */
object AppServer {
    val server: RedPackServer by lazy {
        RedPackServer.start().also { System.setProperty("app.api.baseUrl", it.baseUrl()) }
    }
}
