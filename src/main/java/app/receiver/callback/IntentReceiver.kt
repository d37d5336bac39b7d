package app.receiver.callback

import android.content.Context
import android.content.Intent

interface IntentReceiver {
    fun receive(context: Context, intent: Intent) : Int
    fun dispatch(context: Context, intent: Intent) : Int
}
