/*
 * Test helpers that poll. idleUntil drains the main looper, checks the condition and sleeps 20 ms,
 * for at most 400 rounds (about eight seconds of sleep). It gives up without failing, so callers
 * still assert afterwards. serveAdPositions starts the config server, points the SDK at it through
 * a system property and waits for every position name in the JSON; stopServing clears the property
 * and stops the server.
 */
package app.ads

import android.os.Looper
import app.ads.loader.core.ConfigHolder
import app.launch.AppManager
import com.brilavan.core.kinetic.server.ConfigServer
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done], giving background threads (ad loads, config fetches) time to post. */
fun idleUntil(done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
}

/** Serves [config] from the core SDK's config server stand-in and has the SDK fetch it, as the app's start does; waits until its positions are loaded. */
fun serveAdPositions(config: String): ConfigServer {
    val server = ConfigServer.start()
    server.setAdConfig(config)
    System.setProperty(ConfigServer.URL_SETTING, server.adConfigUrl())
    AppManager.getConfigHolder().start()
    val names = Regex("\"name\":\"([^\"]+)\"").findAll(config).map { it.groupValues[1] }.toList()
    idleUntil { ConfigHolder.getInstance().topTask?.items?.map { it.name }?.containsAll(names) == true }
    return server
}

fun ConfigServer.stopServing() {
    System.clearProperty(ConfigServer.URL_SETTING)
    stop()
}
