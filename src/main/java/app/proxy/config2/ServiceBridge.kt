package app.proxy.config2

import android.app.Activity
import android.content.Context
import android.content.Intent

interface ServiceBridge {
    fun setup(context: Context)
    fun getTag(): Tag
    fun start()

    fun getVersion(): String
    fun getName(): String
    fun registerChecker(checker: StringIntMap)
    fun unregisterChecker(checker: StringIntMap)

    fun stop()
    fun reset()
    fun launch(context: Context, intent: Intent)
    fun open(context: Context, intent: Intent)
    fun isEnabled(): Boolean
    fun handleActivity(activity: Activity): Boolean
}
