/*
 * Tracks the resumed activity through lifecycle callbacks. onActivityResumed records the activity
 * and onActivityPaused clears it, while every other callback does nothing. The reference is weak,
 * so a tracked activity can still be garbage-collected.
 */
package app.gesture.touch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Follows the activities that a news page opens (its article pages) while the news loader is
 * registered: keeps the one in front, so the page's red-packet timer knows where the reader is.
 */
class GestureActivityCallbacks : Application.ActivityLifecycleCallbacks {
    private var resumed: WeakReference<Activity>? = null

    /** The activity in front, or null when none is resumed. */
    val resumedActivity: Activity? get() = resumed?.get()

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // The identity check stops a late pause from an older activity from clearing a newer
        // activity that has already resumed.
        if (resumed?.get() === activity) resumed = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
