/*
 * Listens to activity lifecycle events and calls ConfigHelper.prepareConfig once, on the first
 * resumed activity that implements Listener. All other callbacks do nothing. A single shared
 * instance is created lazily and returned by getTracker, and isResumed reads the flag that the
 * first matching resume sets.
 */
package ad.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ad.core.model.Listener
import app.ad.param.ConfigHelper
import app.util.text.codec.strings.ByteStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class AppLifecycleTracker: Application.ActivityLifecycleCallbacks {
    /**
     * The flag becomes true once and is never reset here. It records that config preparation was
     * triggered, not that an activity is currently resumed.
     */
    val resumed = AtomicBoolean(false)

    companion object {
        // Kotlin's default lazy mode is synchronized, so every getTracker call sees the same
        // instance.
        private val  instance = lazy { AppLifecycleTracker() }
        init {
            ByteStringDecoder.decode(byteArrayOf(), 81)
        }
        fun getTracker(): AppLifecycleTracker {
            return instance.value;
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Prepare the config once, on the first resumed Listener activity
        if(!resumed.get() && activity is Listener) {
            resumed.set(true)
            ConfigHelper.prepareConfig()
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    fun isResumed():Boolean {
        return this.resumed.get();
    }

}
