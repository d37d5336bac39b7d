/*
 * Relays every activity lifecycle event to the listeners held in a public mutable list, in list
 * order, so one registered callback can feed many. A lazily created shared instance is reached
 * through instance or get(), which both return the same object.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.util.text.codec.strings.StringDecoder2

class LifecycleDispatcher : Application.ActivityLifecycleCallbacks {

  @JvmField
  val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

  override fun onActivityCreated(
      activity: Activity,
      savedInstanceState: Bundle?
  ) {
    // Each listener receives the same activity and bundle, and a listener that throws stops
    // delivery to the listeners after it.
    callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
  }

  override fun onActivityStarted(activity: Activity) {
    callbacks.forEach { it.onActivityStarted(activity) }
  }

  override fun onActivityResumed(activity: Activity) {
    callbacks.forEach { it.onActivityResumed(activity) }
  }

  override fun onActivityPaused(activity: Activity) {
    callbacks.forEach { it.onActivityPaused(activity) }
  }

  override fun onActivityStopped(activity: Activity) {
    callbacks.forEach { it.onActivityStopped(activity) }
  }

  override fun onActivitySaveInstanceState(
      activity: Activity,
      outState: Bundle
  ) {
    callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
  }

  override fun onActivityDestroyed(activity: Activity) {
    callbacks.forEach { it.onActivityDestroyed(activity) }
  }

  companion object {

    /**
     * lazy uses synchronized initialization by default, so concurrent first access still creates
     * only one dispatcher.
     */
    private val instanceHolder = lazy {
      LifecycleDispatcher()
    }

    init {
      // 解码结果未被使用
      StringDecoder2.decode(byteArrayOf(), 170)
    }

    val instance: LifecycleDispatcher
      get() {
        return instanceHolder.value
      }

    fun get(): LifecycleDispatcher = instance
  }
}
