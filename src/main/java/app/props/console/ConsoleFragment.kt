/*
 * Builds a diagnostic list of labelled rows, each a CheckableConsoleItem whose suspend fetchState
 * returns a text snapshot of a runtime singleton such as AppManager, ConfigHolder, SafeManager,
 * CtrManager, EngineManager, KvCache or the proxy manager. The AbsConsoleFragment overrides supply
 * the binding, the recycler and the item list, and loadItems fixes the row order.
 * onActivityCreated attaches the view model, syncs its data and only then starts observing
 * consoleEnabled. Several rows call blockingGet on Rx values inside fetchState, so they block
 * whichever thread runs them. Some rows open dialogs on click, found through the activity of the
 * given context.
 */
package app.props.console

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.util.text.codec.strings.StringDecoder as StringCodec
import app.util.text.codec.strings.StringDecoder
import app.common.base.android.cache.kv.KvCache
import app.common.base.android.storage.prefs.SpUtils
import app.base.lib.common.ui.ext.context.findActivity
import app.common.base.data.keys.ad.CacheKeys
import app.proxy.sdk.core.ProxyManager as ProxyController
import app.props.core.engine.service.EngineManager
import app.launch.AppManager
import app.props.core.main.config.ConfigHolder
import ads.config.model.HostList
import app.props.core.main.config.model.NodeItem
import app.props.core.main.ctr.CtrManager
import app.props.core.main.databinding.FragmentConsoleBinding
import app.scroll.safe.SafeManager
import app.worker.core.job.manager.TaskManager
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

class ConsoleFragment : AbsConsoleFragment() {

    /**
     * Assigned only in onCreateDataBinding, so getRecyclerView and onActivityCreated must run
     * after it or they throw UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentConsoleBinding
    /**
     * The lazy delegate defers ViewModelProvider(this) until the first .value read, which here
     * happens in onActivityCreated, after the fragment is attached; the model is scoped to this
     * fragment.
     */
    private val viewModel = lazy { ViewModelProvider(this).get(ConsoleViewModel::class.java) }

    override fun getRecyclerView() = binding.recycler

    override fun onCreateDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Inflates without attaching to the container and stores the binding before returning it,
        // so later overrides can read binding.
        return FragmentConsoleBinding.inflate(inflater, container, false).also { binding = it }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel.value
        // syncData is awaited before the observer is registered, so the first consoleEnabled
        // delivery, and each later change, reapplies the log setting against synced data.
        uiScope().launch {
            viewModel.value.syncData()
            viewModel.value.consoleEnabled.observe(this@ConsoleFragment, {
                viewModel.value.applyConsoleLogSetting()
            })
        }
    }

    /**
     * Rows are added in display order; the capacity of 16 is only a hint, and the eighteen items
     * added make the list grow once.
     */
    override suspend fun loadItems() = ArrayList<ConsoleItem>(16).apply {
        addItem(this, HeaderItem())
        addItem(this, NetworkInfoItem())
        addItem(this, AppVersionItem())
        addItem(this, SystemStatusItem())
        addItem(this, DisplayItem())
        addItem(this, BatteryItem())
        addItem(this, NetworkItem())
        addItem(this, ProcessCountItem())
        addItem(this, CellInfoItem())
        addItem(this, SensorCountItem())
        addItem(this, StatusFlagsItem())
        addItem(this, SafeCtrParamsItem())
        addItem(this, CtrStatusItem())
        addItem(this, ConfigItem())
        addItem(this, TimestampItem())
        addItem(this, SessionItem())
        addItem(this, NodeListItem())
        addItem(this, VersionInfoItem())
    }

    class HeaderItem : CheckableConsoleItem(StringCodec.decode(byteArrayOf(), 120)) {
        override suspend fun fetchState(): CharSequence {
            // Reads the stored value with an empty default, so when nothing is stored the text
            // ends right after the separator with the closing parenthesis.
            val channel = SpUtils.getString(context2, StringCodec.decode(byteArrayOf(), 156), "")
            return "${AppManager.channel}${StringCodec.decode(byteArrayOf(), 120)}${channel})"
        }
    }

    class NetworkInfoItem : CheckableConsoleItem(StringDecoder.decode(byteArrayOf(), 132)) {
        override suspend fun fetchState(): CharSequence {
            // Token and session id come from the same sdkCore read; a null property is rendered by
            // the string template as the text null.
            val sdkCore = AppManager.sdkCore
            return "${StringCodec.decode(byteArrayOf(), 2)}${sdkCore.token}${StringCodec.decode(byteArrayOf(), 70)}${sdkCore.sessionId}"
        }
    }

    class AppVersionItem : CheckableConsoleItem(StringCodec.decode(byteArrayOf(), 0)) {
        override suspend fun fetchState(): CharSequence {
            return try {
                // Flags 0 asks only for basic package data; any failure, including an unknown
                // package name, falls to the catch branch and returns the fallback text instead of
                // throwing.
                val packageInfo = context2.packageManager.getPackageInfo(context2.packageName, 0)
                "${packageInfo.versionName}${StringDecoder.decode(byteArrayOf(), 225)}${packageInfo.versionCode})"
            } catch (e: Exception) {
                StringCodec.decode(byteArrayOf(), 93)
            }
        }
    }

    class SystemStatusItem : CheckableConsoleItem(StringCodec.decode(byteArrayOf(), 186)) {
        /**
         * Expression body returns the AppManager value unchanged as the row state.
         */
        override suspend fun fetchState() = AppManager.sdkVersion
    }

    class DisplayItem : CheckableConsoleItem(StringDecoder.decode(byteArrayOf(), 196)) {
        override suspend fun fetchState() = AppManager.displayText
    }

    class BatteryItem : CheckableConsoleItem(StringCodec.decode(byteArrayOf(), 60)) {
        override suspend fun fetchState(): CharSequence {
            // Shows the process id followed by the name returned by getPidName, closed with a
            // parenthesis.
            return "${AppManager.pid}${StringDecoder.decode(byteArrayOf(), 59)}${AppManager.getPidName()})"
        }
    }

    class NetworkItem : CheckableConsoleItem(StringDecoder.decode(byteArrayOf(), 123)) {
        override suspend fun fetchState(): CharSequence {
            return AppManager.statusText
        }
    }

    class ProcessCountItem : CheckableConsoleItem(StringCodec.decode(byteArrayOf(), 30)) {
        override suspend fun fetchState(): CharSequence {
            // The total is read once, then the top task picks one of three texts: none, a task
            // with no items, or the item count in brackets; for 3 items and a total of 7 the
            // result is prefix 3] then separator 7).
            val total = AppManager.processCount.get()
            val runningTask = TaskManager.getInstance().topTask
            val status = when {
                runningTask == null -> StringDecoder.decode(byteArrayOf(), 164)
                runningTask.items.isEmpty() -> StringCodec.decode(byteArrayOf(), 60)
                else -> "${StringCodec.decode(byteArrayOf(), 188)}${runningTask.items.size}]"
            }
            return "$status${StringCodec.decode(byteArrayOf(), 215)}$total)"
        }
    }

    class SensorCountItem : CheckableConsoleItem(StringCodec.decode(byteArrayOf(), 25)) {
        override suspend fun fetchState(): CharSequence {
            val config = ConfigHolder.config
            val items = config?.items
            // isNullOrEmpty covers a null config, null items and an empty list in one check, and
            // the smart cast lets the else branch use items.size.
            return if (items.isNullOrEmpty()) {
                StringDecoder.decode(byteArrayOf(), 187)
            } else {
                "${StringDecoder.decode(byteArrayOf(), 142)}${items.size}]"
            }
        }
    }

    class StatusFlagsItem : CheckableConsoleItem(StringCodec.decode(byteArrayOf(), 97)) {
        override suspend fun fetchState(): CharSequence {
            // Started and stopped pick different mode texts; the blocked flag is written as 1 or
            // 0, and activeState falls back to -1 when config or adConfig is null.
            val mode = if (AppManager.isStarted) {
                StringCodec.decode(byteArrayOf(), 95)
            } else {
                StringDecoder.decode(byteArrayOf(), 227)
            }
            val flags = "$mode[${if (AppManager.isBlocked) 1 else 0}${StringDecoder.decode(byteArrayOf(), 4)}"
            val activeState = ConfigHolder.config?.adConfig?.activeState ?: -1
            return "$flags$activeState]"
        }

        /**
         * After the base click handling, opens StatusDialog on the activity's
         * supportFragmentManager; the empty subscribeBy subscribes so the dialog is shown, and its
         * result is ignored. Nothing happens when context is null or no activity is found.
         */
        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            if (context != null) {
                context.findActivity()?.let {
                    StatusDialog.newInstance()
                        .showForResult(it.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 137))
                        .subscribeBy { }
                }
            }
        }
    }

    class SafeCtrParamsItem : CheckableConsoleItem(StringCodec.decode(byteArrayOf(), 182)) {
        override suspend fun fetchState(): CharSequence {
            val safeManager = SafeManager
            // Comparing with true turns a null start state or missing params into false, while
            // checkStatus and danger print as null when params are missing.
            val started = safeManager.startState.value == true
            val startLR = safeManager.safeCtrParams?.startLR == true
            val checkStatus = safeManager.safeCtrParams?.checkStatus
            val danger = safeManager.safeCtrParams?.danger
            return "[$started${StringCodec.decode(byteArrayOf(), 42)}$startLR${StringDecoder.decode(byteArrayOf(), 255)}$checkStatus${StringDecoder.decode(byteArrayOf(), 133)}$danger]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }
    }

    class CtrStatusItem : CheckableConsoleItem(StringDecoder.decode(byteArrayOf(), 53)) {
        override suspend fun fetchState(): CharSequence {
            val ctrManager = CtrManager
            // currentState is read once so all four parts come from the same snapshot; when it is
            // null a fixed text replaces the bracketed detail, and running is always shown.
            val state = ctrManager.currentState
            val running = ctrManager.isRunning
            val detail = if (state != null) {
                "${StringDecoder.decode(byteArrayOf(), 206)}${state.first}${StringCodec.decode(byteArrayOf(), 47)}${state.second}${StringDecoder.decode(byteArrayOf(), 223)}${state.third}${StringCodec.decode(byteArrayOf(), 58)}${state.fourth}]"
            } else {
                StringDecoder.decode(byteArrayOf(), 137)
            }
            return "${StringDecoder.decode(byteArrayOf(), 216)}$running${StringCodec.decode(byteArrayOf(), 96)}$detail]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }
    }

    class CellInfoItem : CheckableConsoleItem(StringDecoder.decode(byteArrayOf(), 111)) {
        override suspend fun fetchState(): CharSequence {
            val config = ConfigHolder.config
            val adConfig = config?.adConfig
            // joinToString uses its default comma and space separator; a null config, adConfig or
            // slot list leaves slots null, which prints as null.
            val slots = adConfig?.slots?.joinToString { it.toString() }

            val modeSettings = config?.adConfig
            val modeInfo = if (modeSettings != null) {
                val modeSlots = modeSettings.modeSlots?.joinToString { it.toString() }
                // blockingGet waits on the cache read on the current thread; the same pattern is
                // used for the show and extra counters below.
                val modeCount = KvCache.store.getInt(CacheKeys.modeCountKey).blockingGet()
                val modeLimit = modeSettings.modeLimit
                "${StringCodec.decode(byteArrayOf(), 90)}${modeSettings.mode}${StringCodec.decode(byteArrayOf(), 204)}$modeSlots${StringDecoder.decode(byteArrayOf(), 49)}$modeCount($modeLimit${StringCodec.decode(byteArrayOf(), 18)}"
            } else {
                null
            }

            val adSlots = config?.adSlots
            val slotTypes = if (adSlots != null) {
                "${StringDecoder.decode(byteArrayOf(), 254)}${adSlots.first?.type}${StringCodec.decode(byteArrayOf(), 10)}${adSlots.second?.type}${StringDecoder.decode(byteArrayOf(), 115)}${adSlots.third?.type}${StringCodec.decode(byteArrayOf(), 249)}${adSlots.fourth?.type}"
            } else {
                null
            }

            val tabsConfig = config?.tabsConfig
            val tabsVersion = if (tabsConfig != null) {
                "${StringDecoder.decode(byteArrayOf(), 169)}${tabsConfig.version}"
            } else {
                null
            }

            // Falls back to 0 when config, nodeConfig or its item list is missing.
            val hostCount = "${StringCodec.decode(byteArrayOf(), 185)}${config?.nodeConfig?.items?.size ?: 0}"

            // A missing time defaults to -1, so formatTime shows the start time plus one rather
            // than a difference.
            val startTime = formatTime(adConfig?.startTime ?: -1L, StringCodec.decode(byteArrayOf(), 37))
            val endTime = formatTime(adConfig?.endTime ?: -1L, StringDecoder.decode(byteArrayOf(), 170))
            val updateTime = formatTime(adConfig?.updateTime ?: -1L, StringDecoder.decode(byteArrayOf(), 76))

            // Limits default to 50 when config or adConfig is null, and each is shown beside its
            // stored counter as count(limit).
            val showLimit = config?.adConfig?.showLimit ?: 50
            val showCount = KvCache.store.getInt(CacheKeys.showCountKey).blockingGet()
            val showInfo = "${StringDecoder.decode(byteArrayOf(), 226)}$showCount($showLimit)"

            val extraLimit = config?.adConfig?.extraLimit ?: 50
            val extraCount = KvCache.store.getInt(CacheKeys.extraCountKey).blockingGet()
            val extraName = config?.adConfig?.extraName
            val extraStyle = config?.adConfig?.extraStyle
            val extraSource = config?.adConfig?.extraSource
            val extraTag = config?.adConfig?.extraTag
            val extraSlots = config?.adConfig?.extraSlots?.joinToString { it.toString() }
            val extraInfo = "${StringDecoder.decode(byteArrayOf(), 182)}$extraName${StringCodec.decode(byteArrayOf(), 52)}$extraSlots${StringCodec.decode(byteArrayOf(), 117)}$extraCount($extraLimit${StringDecoder.decode(byteArrayOf(), 202)}$extraStyle${StringDecoder.decode(byteArrayOf(), 187)}$extraTag${StringCodec.decode(byteArrayOf(), 125)}$extraSource"

            // All parts above are built before this check, but a null config or a disabled config
            // returns only a short fixed text, and those parts are discarded.
            return when {
                config == null -> StringCodec.decode(byteArrayOf(), 224)
                !config.isEnabled -> StringCodec.decode(byteArrayOf(), 118)
                else -> "${StringCodec.decode(byteArrayOf(), 159)}$startTime${StringDecoder.decode(byteArrayOf(), 254)}$endTime${StringDecoder.decode(byteArrayOf(), 138)}$updateTime" +
                        "${StringCodec.decode(byteArrayOf(), 163)}$slots${StringCodec.decode(byteArrayOf(), 143)}$modeInfo${StringDecoder.decode(byteArrayOf(), 83)}$hostCount" +
                        "${StringDecoder.decode(byteArrayOf(), 100)}$slotTypes${StringDecoder.decode(byteArrayOf(), 55)}$tabsVersion${StringCodec.decode(byteArrayOf(), 117)}$showInfo" +
                        "${StringDecoder.decode(byteArrayOf(), 57)}$extraInfo${StringCodec.decode(byteArrayOf(), 54)}"
            }
        }

        /**
         * Opens ConfigDialog with its own tag on the activity's fragment manager and ignores the
         * result; without a context or activity the click does nothing.
         */
        override fun onItemClick(context: Context?, position: Int) {
            if (context != null) {
                context.findActivity()?.let {
                    ConfigDialog.newInstance()
                        .showForResult(it.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 156))
                        .subscribeBy { }
                }
            }
        }

        // Renders the given time together with its label, based on the current start time value.
        fun formatTime(time: Long, label: String): String {
            // Maps the start time value to its difference from time and waits for it; with a start
            // time of 1000 and time 400 the result is the label followed by 600.
            return AppManager.startTime.map { now -> "$label${now - time}" }.blockingGet()
        }
    }

    class ConfigItem : CheckableConsoleItem(StringCodec.decode(byteArrayOf(), 26)) {
        override suspend fun fetchState(): CharSequence {
            return "${StringCodec.decode(byteArrayOf(), 128)}${ProxyController.getInstance().info}]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }
    }

    class TimestampItem : CheckableConsoleItem(StringDecoder.decode(byteArrayOf(), 205)) {
        override suspend fun fetchState(): CharSequence {
            val dateString = try {
                // Any failure from the blocking read or the formatting leaves the date empty
                // instead of failing the row; the formatter uses the default locale.
                val time = AppManager.startTime.blockingGet()
                SimpleDateFormat(StringCodec.decode(byteArrayOf(), 200)).format(Date(time))
            } catch (e: Exception) {
                ""
            }
            // Combines ConsoleState.timestamp with the formatted start date in parentheses.
            return "${ConsoleState.timestamp}${StringCodec.decode(byteArrayOf(), 160)}${dateString})"
        }
    }

    class SessionItem : CheckableConsoleItem(StringCodec.decode(byteArrayOf(), 247)) {
        override suspend fun fetchState(): CharSequence {
            // The engine's active state selects one of two texts shown before the session key.
            val state = if (EngineManager.isActive()) {
                StringCodec.decode(byteArrayOf(), 248)
            } else {
                StringCodec.decode(byteArrayOf(), 243)
            }
            val config = ConfigHolder.config
            val sessionKey = config?.session?.sessionKey
            // A new HostList is created on each call and rendered through its string form; a
            // missing session key prints as null.
            return "$state${StringCodec.decode(byteArrayOf(), 0)}$sessionKey${StringCodec.decode(byteArrayOf(), 167)}${HostList()}${StringCodec.decode(byteArrayOf(), 7)}"
        }
    }

    class NodeListItem : CheckableConsoleItem(StringDecoder.decode(byteArrayOf(), 21)) {
        /**
         * Decoded once per item instance and combined with each node id by buildKey to form that
         * node's counter key.
         */
        val countKey = StringCodec.decode(byteArrayOf(), 114)

        override suspend fun fetchState(): CharSequence {
            val config = ConfigHolder.config
            val settings = config?.nodeConfig
                ?: return StringCodec.decode(byteArrayOf(), 206)
            return if (settings.isEnabled) {
                val items = settings.items?.map {
                    val first = it.id
                    // Known route values are replaced by display texts; any other route is shown
                    // as stored.
                    val route = when (it.route) {
                        StringCodec.decode(byteArrayOf(), 163) -> StringCodec.decode(byteArrayOf(), 135)
                        StringDecoder.decode(byteArrayOf(), 163) -> StringDecoder.decode(byteArrayOf(), 128)
                        else -> it.route
                    }
                    // Each node blocks for its stored counter; a count of 1500 exceeds 1000 and
                    // selects the first text, while 1000 itself selects the second.
                    val event = if (getCount(it).blockingGet() > 1000L) {
                        StringCodec.decode(byteArrayOf(), 226)
                    } else {
                        StringDecoder.decode(byteArrayOf(), 145)
                    }
                    "$first:$route:$event"
                }?.joinToString { it }

                "[$items]"
            } else {
                StringCodec.decode(byteArrayOf(), 40)
            }
        }

        // Reads the stored counter for the given node, defaulting to 0.
        fun getCount(slot: NodeItem) = KvCache.store.getLong(KvCache.buildKey(countKey, slot.id), 0L)
    }

    class VersionInfoItem : CheckableConsoleItem(StringDecoder.decode(byteArrayOf(), 185)) {
        override suspend fun fetchState(): CharSequence {
            // runCatching turns any exception from the engine getters into fallback text, so the
            // row still renders.
            val version = runCatching { EngineManager.version }.getOrElse { StringCodec.decode(byteArrayOf(), 41) }
            val sdkName = runCatching { EngineManager.sdkName }.getOrElse { StringDecoder.decode(byteArrayOf(), 80) }
            // toString on a nullable appId yields the text null when config or session is missing.
            val appId = ConfigHolder.config?.session?.appId.toString()
            return "${version}${StringDecoder.decode(byteArrayOf(), 45)}${sdkName}${StringDecoder.decode(byteArrayOf(), 119)}${appId}]"
        }
    }
}
