/*
 * Follows activity lifecycle callbacks to keep a weak map of live activities to their simple class
 * names and a count of started activities. When stops bring the count to zero, the shared tracker
 * sets inBackground and calls onBackgroundEntered, and the next resume clears the flag.
 * finishAllActivities closes the mapped activities, skipping those isTrackable rejects unless
 * forced. Nothing is recorded until register attaches the tracker to an Application.
 */
package app.lifecycle.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap
import app.logging.LogManager
import app.debug.flags.config.DebugFlags
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    @JvmField
    var startedCount = 0
    @JvmField
    var inBackground = false

    fun isTrackable(activity: Activity): Boolean {
        // SDK activities are only finished when they also implement IOutApp
        var shouldTrack = true
        // Only an IBase activity that is not IOutApp returns false; activities outside IBase are
        // always trackable.
        if (activity is IBase && activity !is IOutApp) {
            shouldTrack = false
        }
        return shouldTrack
    }

    fun finishAllActivities(force: Boolean) {
        val set = activityNames.keys
        LogManager.obtainLogger(StringDecoder2.decode(byteArrayOf(), 181))
            .info(StringDecoder2.decode(byteArrayOf(), 44) + set.size)
        if (set.isEmpty())
            return

        // Loops over a copy of the keys rather than the live weak map, whose entries can be
        // cleared or removed.
        for (activity in set.toList()) {
            val needFinish = if (force) true else isTrackable(activity)
            if (needFinish) {
                LogManager.obtainLogger(StringDecoder2.decode(byteArrayOf(), 145))
                    .debug(StringDecoder2.decode(byteArrayOf(), 246) + activity.javaClass.name)
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }
        if (DebugFlags.sender()) {
            LogManager.obtainLogger(StringDecoder.decode(byteArrayOf(), 81))
                .info(StringDecoder.decode(byteArrayOf(), 164))
            try {
                // With the debug flag set, the caller's thread blocks for half a second after the
                // finish requests.
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                // ignore
            }

        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        // Example: with two started activities, the first stop leaves 1 and the second leaves 0,
        // which sets the flag and calls onBackgroundEntered once.
        startedCount--
        if (inBackground.not() && startedCount == 0) {
            inBackground = true
            onBackgroundEntered()
        }

    }


    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityNames.put(activity, activity.javaClass.simpleName)
    }


    override fun onActivityPaused(activity: Activity) {

    }

    fun onBackgroundChanged(nowBackground: Boolean) {

    }

    fun onBackgroundEntered() {

    }

    fun register(application: Application) {
        // Unregistering first keeps repeated register calls from adding this callback twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }


    companion object {

        /**
         * Built on first access to instance, then shared.
         */
        private val trackerLazy = lazy { ActivityTracker() }

        val instance: ActivityTracker
            get() = trackerLazy.value


    }

    /**
     * activity 与 activity的name的map
     */
    @JvmField
    val activityNames = WeakHashMap<Activity, String>(16)
    @JvmField
    val debugFlagLazy = lazy { DebugFlags.readState() }
}
