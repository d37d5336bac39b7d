/*
 * A started service that does no work of its own: start and stop only send intents, and
 * START_STICKY asks the system to recreate the service after it kills the process.
 */
package app.keepalive

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/** Keeps the app's process alive while the group chat is shown, so its messages keep coming. */
class KeepAliveService : Service() {

    /**
     * Returning null refuses binding, so bindService callers get no interface.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    companion object {
        fun start(context: Context) {
            try {
                context.startService(Intent(context, KeepAliveService::class.java))
            } catch (e: IllegalStateException) {
                // Not allowed while the app is in the background; the chat starts it again when shown.
            }
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, KeepAliveService::class.java))
        }
    }
}
