/*
 * Declares what a service bridge offers: setup, start, stop and reset, checker registration, tag
 * and name queries, and intent launching. It also has a helper that reads the application's
 * manifest meta-data.
 */
package app.proxy.config2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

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

    companion object {
        /** The application's meta-data string under [key], or [default] when there is none. */
        fun lookupString(context: Context, key: String, default: String): String? {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // metaData is null when the manifest declares none, and the trailing elvis covers that
            // and a null lookup, so the declared String? result is never null.
            return info.metaData?.getString(key, default) ?: default
        }
    }
}
