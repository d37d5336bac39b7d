/*
 * Forwards each incoming intent to MainActivity, copying only its data URI, and takes no action on
 * broadcasts.
 */
package app.route

import android.content.Context
import android.content.Intent
import app.main.MainActivity
import app.receiver.callback.IntentReceiver

class IntentRouter : IntentReceiver {
    override fun handleIntent(context: Context, intent: Intent?): Int {
        val mainActivityIntent = Intent(context, MainActivity::class.java)
        if (intent != null) {
            if (intent.data != null) {
                mainActivityIntent.setData(intent.getData())
            }
        }
        context.startActivity(mainActivityIntent)
        // 0 is returned after starting MainActivity; handleBroadcast returns -1 without acting.
        return 0
    }

    override fun handleBroadcast(context: Context, intent: Intent?): Int {
        return -1
    }
}
