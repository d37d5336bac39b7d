/*
 * A process-wide settings holder reached through the companion. Every setter returns this so calls
 * can be chained, filling flags, per-key timeouts, text lists, listeners and callbacks. Two
 * observable values hold the latest task and config resources. topTask and currentEntry read each
 * resource's data, or null when nothing has been posted. The log toggle writes to the shared
 * AndroidLogger rather than to this holder.
 */
package app.ads.loader.core

import app.ad.presenter.request.AdRequest
import app.ad.presenter.request.RecordList as PopupScenesPreFragment
import app.ad.presenter.request.Record
import app.ad.presenter.state.AdEvent
import app.ads.loader.core.model.RemoteConfig as AdKey
import app.data.model.Resource
import app.data.model.ResultCallback2
import app.data.model.ValueCallback
import app.logging2.AndroidLogger
import viewType.state.ObservableValue
import app.util.text.codec.strings.StringDecoder2

class ConfigHolder private constructor() {

    val taskQueue = ObservableValue<Resource<PopupScenesPreFragment>>()
    val loadingQueue = ObservableValue<Resource<AdKey>>()

    val titles = mutableListOf<String>()
    val messages = mutableListOf<String>()
    val errors = mutableListOf<String>()

    /**
     * Timeouts are stored per key. For example, after setInterval("a", 8000), getTimeout("a")
     * returns 8000, while an unset key "b" falls back to 5000.
     */
    private val timeouts: MutableMap<String, Long> = mutableMapOf()
    var callbacks: MutableList<ResultCallback2<AdEvent<AdRequest>>> = mutableListOf()
        private set
    var listeners: MutableList<ValueCallback<Record, Boolean>> = mutableListOf()
        private set

    var active: Boolean = false
        private set
    var visible: Boolean = false
        private set

    val topTask: PopupScenesPreFragment?
        get() = taskQueue.value?.data


    val currentEntry: AdKey?
        get() = loadingQueue.value?.data


    fun getTimeout(key: String): Long {
        return timeouts[key] ?: 5000
    }


    fun register(text: String): ConfigHolder {
        messages.add(text)
        return this
    }

    fun addListener(listener: ValueCallback<Record, Boolean>): ConfigHolder {
        listeners.add(listener)
        return this
    }

    /**
     * Returns null while no task resource, or no data, is present. Otherwise it searches by id
     * with 0 as the second argument.
     */
    fun findTask(id: String): Record? {
        return topTask?.findByField(id, 0)
    }

    fun setAdEnabled(isActive: Boolean): ConfigHolder {
        active = isActive
        return this
    }

    fun setLocationEnabled(isVisible: Boolean): ConfigHolder {
        visible = isVisible
        return this
    }

    fun setLogEnabled(state: Boolean): ConfigHolder {
        // Changes logging for every user of the shared logger instance.
        AndroidLogger.instance.enabled = state;
        return this
    }

    fun setInterval(key: String, timeout: Long): ConfigHolder {
        timeouts[key] = timeout
        return this
    }

    fun enqueue(callback: ResultCallback2<AdEvent<AdRequest>>): ConfigHolder {
        callbacks.add(callback)
        return this
    }

    //region Provider

    companion object Provider {
        init {
            // Decoded value is not used.
            StringDecoder2.decode(byteArrayOf(), 127)
        }

        /**
         * lazy builds the single instance on first access, synchronized by default. getInstance,
         * get and instance all return that one object, and Java callers see instance's getter as
         * sharedInstance.
         */
        val builder: ConfigHolder by lazy { ConfigHolder() }
        fun getInstance(): ConfigHolder = builder
        fun get(): ConfigHolder = builder
        @get:JvmName("sharedInstance")
        val instance: ConfigHolder get() = builder
    } //endregion

}
