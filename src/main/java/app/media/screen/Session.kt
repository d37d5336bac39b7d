/*
 * Holds shared screen settings in one lazily created process-wide Session. LifecycleCallback
 * implementations are registered and looked up by string key. An observable Resource of AppConfig2
 * holds the configuration, and sharedPriority reads the scale level that withPriority stores in
 * FontScale.
 */
package app.media.screen

import app.util.text.codec.strings.StringDecoder2
import app.config.AppConfig2
import app.config.LifecycleCallback
import app.data.model.Resource
import androidx.collection.ArrayMap
import viewType.state.ObservableValue
import app.ui.fontscale.FontScale

class Session {

    val sharedPriority: Int
        get() = FontScale.instance.scaleLevel

     /**
      * Writes the level into FontScale rather than into this object, so sharedPriority reads it
      * back; returns this so calls can be chained.
      */
     fun withPriority(priority: Int): Session {
        FontScale.instance.setScaleLevel(priority)
        return this
    }

    private val callbacks: MutableMap<String, LifecycleCallback> = ArrayMap()

    fun getCallback(key: String): LifecycleCallback? {
        return callbacks[key]
    }

    /**
     * A second call with the same key replaces the earlier callback.
     */
    fun putCallback(key: String, callback: LifecycleCallback): Session {
        callbacks[key] = callback
        return this
    }

    val observers = ObservableValue<Resource<AppConfig2>>()

    fun getFirstObserver(): AppConfig2? {
        // Returns null both before any value is set and when the current Resource carries no data.
        return observers.get()?.data
    }

    var retryCount = 0
        private set
    var debugMode = false
    var enabled = true
        private set
    /**
     * 3 * 60 * 1000 = 180000 milliseconds, that is three minutes.
     */
    var timeoutMillis = 3 * 60 * 1000L
        private set
    var priority = 1
    var cacheSize = 3

    init {
        FontScale.instance.scaleLiveData
    }

    companion object {
        /**
         * The default lazy delegate is synchronized, so concurrent first accesses still get one
         * shared Session.
         */
        val instance by lazy { Session() }
        val requireInstance: Session
            get() = instance

        init {
            StringDecoder2.decode(byteArrayOf(), 129)
        }
    }

}
