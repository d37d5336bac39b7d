/*
 * Keeps one process-wide record of which activities exist and which are resumed, and tracks
 * whether the app as a whole is in the foreground. Calling register hooks an inner callback object
 * into the application's activity lifecycle and an observer into the process lifecycle. Each
 * activity event first updates the shared sets and the current-activity field, then is relayed in
 * list order to every callback in lifecycleCallbacks. Foreground state lives in a LiveData that
 * starts true and flips when the process starts or stops.
 */
package com.vellafen.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.fragment.router.FragmentTag
import app.logging2.log
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class ApiActivityMonitor private constructor() {
    /**
     * Set on resume, and cleared on stop or destroy only if it still points at that activity: if A
     * resumes, then B resumes, then A stops, the check keeps B as current.
     */
    private var currentActivity: Activity? = null

    // Every activity lifecycle event is forwarded to these callbacks.
    val lifecycleCallbacks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()
    /**
     * Holds each activity from its create event until its destroy event; finishOtherActivities
     * walks this set.
     */
    private val createdActivities: ArraySet<Activity> = ArraySet()
    /**
     * Added on resume but removed on stop rather than on pause, so a paused but not yet stopped
     * activity stays in the set.
     */
    private val resumedActivities: ArraySet<Activity> = ArraySet()
    /**
     * Starts true, so isInForeground reports true until the first process ON_STOP arrives.
     */
    private val foregroundState = MutableLiveData(true)
    private val foreground: LiveData<Boolean> = foregroundState

    /**
     * Comparing against Boolean.TRUE makes a null LiveData value read as false instead of
     * throwing.
     */
    val isInForeground: Boolean
        get() = java.lang.Boolean.TRUE == foreground.value

    /**
     * Each call registers a new callback object and a new observer, so calling it twice would
     * relay every activity event twice.
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleChecker())
    }

    /**
     * Finishes every tracked activity except the given one; passing null finishes all of them.
     */
    fun finishOtherActivities(selectedActivity: Activity?) {
        for (activity in createdActivities) {
            if (selectedActivity != activity) {
                activity.finish()
            }
        }
    }

    /**
     * Every override logs the event, updates the monitor's own state, then relays it, so relayed
     * callbacks already see the updated sets and current activity.
     */
    private inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            FragmentTag.logger.log(
                StringDecoder2.decode(byteArrayOf(), 57),
                StringDecoder2.decode(byteArrayOf(), 88) + activity
            )
            createdActivities.add(activity)
            for (callback in lifecycleCallbacks) {
                callback.onActivityCreated(activity, savedInstanceState)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            FragmentTag.logger.log(
                StringDecoder2.decode(byteArrayOf(), 97),
                StringDecoder2.decode(byteArrayOf(), 18) + activity
            )
            for (callback in lifecycleCallbacks) {
                callback.onActivityStarted(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            FragmentTag.logger.log(
                StringDecoder.decode(byteArrayOf(), 94),
                StringDecoder2.decode(byteArrayOf(), 188) + activity
            )
            currentActivity = activity
            resumedActivities.add(activity)
            for (callback in lifecycleCallbacks) {
                callback.onActivityResumed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            FragmentTag.logger.log(
                StringDecoder2.decode(byteArrayOf(), 159),
                StringDecoder.decode(byteArrayOf(), 235) + activity
            )
            for (callback in lifecycleCallbacks) {
                callback.onActivityPaused(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            FragmentTag.logger.log(
                StringDecoder2.decode(byteArrayOf(), 120),
                StringDecoder2.decode(byteArrayOf(), 89) + activity
            )
            if (currentActivity == activity) {
                currentActivity = null
            }
            resumedActivities.remove(activity)
            for (callback in lifecycleCallbacks) {
                callback.onActivityStopped(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            FragmentTag.logger.log(
                StringDecoder.decode(byteArrayOf(), 222),
                StringDecoder.decode(byteArrayOf(), 172) + activity
            )
            for (callback in lifecycleCallbacks) {
                callback.onActivitySaveInstanceState(activity, outState)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            FragmentTag.logger.log(
                StringDecoder2.decode(byteArrayOf(), 117),
                StringDecoder2.decode(byteArrayOf(), 240) + activity
            )
            if (currentActivity == activity) {
                currentActivity = null
            }
            createdActivities.remove(activity)
            for (callback in lifecycleCallbacks) {
                callback.onActivityDestroyed(activity)
            }
        }
    }

    // Tracks whether the whole process is in the foreground.
    private inner class LifecycleChecker : LifecycleObserver {
        /**
         * ProcessLifecycleOwner sends ON_START when the first activity of the process starts and
         * ON_STOP shortly after the last one stops, so these track the whole app rather than any
         * single activity.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            FragmentTag.logger.log(
                StringDecoder.decode(byteArrayOf(), 62),
                StringDecoder2.decode(byteArrayOf(), 96)
            )
            foregroundState.value = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            FragmentTag.logger.log(
                StringDecoder2.decode(byteArrayOf(), 249),
                StringDecoder2.decode(byteArrayOf(), 232)
            )
            foregroundState.value = false
        }
    }

    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first reads still build exactly one
         * monitor; the private constructor leaves this as the only way to create one.
         */
        private val instanceHolder = lazy { ApiActivityMonitor() }
        val instance: ApiActivityMonitor
            get() = instanceHolder.value
        /**
         * Another name for instance; both return the same lazily built object.
         */
        val sharedInstance: ApiActivityMonitor
            get() = instance

        init {
            StringDecoder.decode(byteArrayOf(), 198)
        }
    }
}
