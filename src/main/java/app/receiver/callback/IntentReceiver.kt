/*
 * Handles an incoming intent or broadcast, either of which may be null, and returns an Int result.
 */
package app.receiver.callback

import android.content.Context
import android.content.Intent

interface IntentReceiver {
    fun handleIntent(context: Context, intent: Intent?) : Int
    fun handleBroadcast(context: Context, intent: Intent?) : Int
}
