/*
 * Builds a console of status rows, each summarizing one part of the loaded settings store as text.
 * loadItems creates the rows in a fixed order. Each row extends CiState: its buildState reads
 * SettingsRepository.store, picks a data source with loadSource, and formats it with buildItem.
 * Several rows also suspend while awaiting counts from the default key-value store or the elapsed
 * time from AppTimer. The binding is assigned in onCreateBinding, and both onActivityCreated and
 * getRecyclerView depend on it having been set first.
 */
package app.props.console

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.proxy.core.main.config.AppSettingsStore
import app.proxy.core.main.config.SettingsRepository
import app.proxy.core.main.config.bean.BaseConfig
import app.proxy.core.main.config.bean.EntryListConfig
import app.proxy.core.main.config.bean.PropsConfig
import app.proxy.core.main.config.bean.PropsConfig.AdSlot2
import app.proxy.core.main.config.bean.ScreenConfig
import app.proxy.core.main.config.bean.TriggerConfig
import app.props.console.AbsConsoleFragment.ConsoleItem
import app.props.console.AbsConsoleFragment.StateItem
import app.proxy.core.main.databinding.ChapterItemBinding
import app.proxy.core.main.timing.AppTimer
import app.storage.kv.core.rx.store.access.KvStores
import app.storage.kv.core.rx.store.access.getCount
import app.storage.kv.keys.props.defs.PropKeys
import app.util.text.codec.strings.StringDecoder as StringCipher
import app.util.text.codec.strings.StringDecoder as StringCodec
import com.tz.gg.appproxy.config.bean.WinMsg
import kotlinx.coroutines.rx3.await

class OlConsoleFragment : AbsConsoleFragment() {

    /**
     * Assigned only in onCreateBinding; reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChapterItemBinding

    /**
     * The order of the addItem calls is the order the rows are listed in. The capacity of 16
     * covers the 13 rows, so the list never grows.
     */
    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        return ArrayList<ConsoleItem>(16).apply {
            addItem(this, FirstDelayCi())
            addItem(this, BaseCfgCi())
            addItem(this, TriggerCfgCi())
            addItem(this, EntryListCi())
            addItem(this, ScreenCi())
            addItem(this, MsgCi())
            addItem(this, WinMsgCi())
            addItem(this, LKScreenCi())
            addItem(this, ULkCi())
            addItem(this, HomeCfgCi())
            addItem(this, BatCfgCi())
            addItem(this, PowerCfgCi())
            addItem(this, AppSettingsCi())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super.onActivityCreated, by which point onCreateBinding has inflated and
        // stored the binding that the header text is written to.
        binding.setHeaderText(StringCipher.decode(byteArrayOf(), 147))
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recycler
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Passing false for attachToRoot leaves attaching the view to the parent container. The
        // binding is stored through also before it is returned, so later calls can read it.
        return ChapterItemBinding.inflate(inflater, container, false).also { binding = it }
    }

    /**
     * 控制台条目：先从配置仓库取数据源，再生成状态文本。
     */
    abstract class CiState<F>(
        title: CharSequence
    ) : StateItem(title) {

        /**
         * Two early exits each return a fixed decoded text: one when no store is loaded, the other
         * when the row's source is null. buildItem therefore always receives a non-null store and
         * the value that loadSource produced.
         */
        override suspend fun buildState(): CharSequence {
            val config = SettingsRepository.store ?: return StringCipher.decode(byteArrayOf(), 105)
            val src = loadSource(config) ?: return StringCodec.decode(byteArrayOf(), 167)
            return buildItem(config, src)
        }

        // 从配置仓库取出本条目的数据源
        abstract fun loadSource(config: AppSettingsStore): F?

        abstract suspend fun buildItem(config: AppSettingsStore, source: F): CharSequence
    }

    /**
     * 以主配置为数据源的条目。
     */
    abstract class PropsCi(title: CharSequence) : CiState<PropsConfig>(title) {
        /**
         * All PropsCi subclasses read propsConfig, so when it is absent every one of them shows
         * the same missing-source text from buildState.
         */
        override fun loadSource(config: AppSettingsStore): PropsConfig? {
            return config.propsConfig
        }
    }

    class FirstDelayCi : PropsCi(StringCodec.decode(byteArrayOf(), 202)) {
        /**
         * The six statuses are awaited one after another, and each makes its own
         * AppTimer.elapsedTime call. The elapsed value shown can therefore differ slightly from
         * one label to the next.
         */
        override suspend fun buildItem(config: AppSettingsStore, source: PropsConfig): CharSequence {
            val firstStatus = getDelayStatus(source.firstDelay, StringCodec.decode(byteArrayOf(), 80))
            val secondStatus = getDelayStatus(source.secondDelay, StringCipher.decode(byteArrayOf(), 107))
            val thirdStatus = getDelayStatus(source.thirdDelay, StringCodec.decode(byteArrayOf(), 206))
            val fourthStatus = getDelayStatus(source.fourthDelay, StringCipher.decode(byteArrayOf(), 225))
            val fifthStatus = getDelayStatus(source.fifthDelay, StringCodec.decode(byteArrayOf(), 189))
            val sixthStatus = getDelayStatus(source.sixthDelay, StringCipher.decode(byteArrayOf(), 106))
            return firstStatus + StringCodec.decode(byteArrayOf(), 123) +
                    secondStatus + StringCipher.decode(byteArrayOf(), 45) +
                    thirdStatus + StringCipher.decode(byteArrayOf(), 172) +
                    fourthStatus + StringCodec.decode(byteArrayOf(), 40) +
                    fifthStatus + StringCodec.decode(byteArrayOf(), 177) +
                    sixthStatus
        }

        // 根据已过去的时间生成某项延迟的状态文本
        suspend fun getDelayStatus(delay: Long, label: String): String {
            // Produces the label, the elapsed time, a slash and the configured delay. For example,
            // elapsed 5000 with delay 30000 gives label followed by "5000/30000".
            val single = AppTimer.elapsedTime().map { elapsed -> "$label$elapsed/$delay" }
            // Suspends until the Rx source emits. An error from it is thrown here and propagates
            // out of buildState.
            return single.await()
        }
    }

    class AppSettingsCi : PropsCi(StringCipher.decode(byteArrayOf(), 211)) {
        override suspend fun buildItem(config: AppSettingsStore, source: PropsConfig): CharSequence {
            val slots = source.extraSlots
            // When extraSlots is null, cx stays null and the string concatenation below renders it
            // as "null".
            val cx = if (slots == null) null else joinItems(slots)
            return StringCodec.decode(byteArrayOf(), 36) + source.extraFlag +
                    StringCipher.decode(byteArrayOf(), 83) + cx + "}"
        }
    }

    class EntryListCi : CiState<EntryListConfig>(StringCipher.decode(byteArrayOf(), 149)) {
        override fun loadSource(config: AppSettingsStore): EntryListConfig? {
            return config.entryListConfig
        }

        override suspend fun buildItem(config: AppSettingsStore, source: EntryListConfig): CharSequence {
            // A missing entries list is reported as a count of 0, so it looks the same as an empty
            // list.
            return StringCipher.decode(byteArrayOf(), 94) + (source.entries?.size ?: 0)
        }
    }

    class BaseCfgCi : CiState<BaseConfig>(StringCipher.decode(byteArrayOf(), 160)) {
        override fun loadSource(config: AppSettingsStore): BaseConfig? {
            return config.baseConfig
        }

        override suspend fun buildItem(config: AppSettingsStore, source: BaseConfig): CharSequence {
            // Uses BaseConfig's own toString, then appends detail and a closing bracket.
            return source.toString() + StringCodec.decode(byteArrayOf(), 167) + source.detail + "]"
        }
    }

    class TriggerCfgCi : CiState<TriggerConfig>(StringCodec.decode(byteArrayOf(), 142)) {
        override fun loadSource(config: AppSettingsStore): TriggerConfig? {
            return config.triggerConfig
        }

        override suspend fun buildItem(config: AppSettingsStore, source: TriggerConfig): CharSequence {
            // A null trigger makes the safe call yield null, which StringBuilder.append writes as
            // "null". The four trigger types are joined by separators and closed with a brace.
            return StringBuilder()
                .append(StringCodec.decode(byteArrayOf(), 5))
                .append(source.firstTrigger?.type)
                .append(StringCipher.decode(byteArrayOf(), 200))
                .append(source.secondTrigger?.type)
                .append(StringCipher.decode(byteArrayOf(), 226))
                .append(source.thirdTrigger?.type)
                .append(StringCipher.decode(byteArrayOf(), 32))
                .append(source.fourthTrigger?.type)
                .append('}')
                .toString()
        }
    }

    class ScreenCi : CiState<ScreenConfig>(StringCipher.decode(byteArrayOf(), 172)) {
        override fun loadSource(config: AppSettingsStore): ScreenConfig? {
            return config.screenConfig
        }

        override suspend fun buildItem(config: AppSettingsStore, source: ScreenConfig): CharSequence {
            // The output depends entirely on ScreenConfig's toString, wrapped in braces.
            return "{${source}}"
        }
    }

    class MsgCi : PropsCi(StringCodec.decode(byteArrayOf(), 87)) {
        override suspend fun buildItem(config: AppSettingsStore, source: PropsConfig): CharSequence {
            // The same minWidth and maxWidth values are also printed by HomeCfgCi.
            val minw = source.minWidth
            val maxw = source.maxWidth
            return StringCodec.decode(byteArrayOf(), 54) + minw +
                    StringCodec.decode(byteArrayOf(), 101) + maxw +
                    StringCipher.decode(byteArrayOf(), 237) + source.noPopup
        }
    }

    class BatCfgCi : PropsCi(StringCodec.decode(byteArrayOf(), 76)) {
        override suspend fun buildItem(config: AppSettingsStore, source: PropsConfig): CharSequence {
            val slots = source.batSlots
            val cx = if (slots == null) null else joinItems(slots)
            val mode = source.batMode
            // The two counts are read differently. One goes through the getCount extension, and
            // the other through getInt with a default of 0. Both are awaited in turn before the
            // text is built.
            val batCount = KvStores.getDefault().getCount(PropKeys.batCountKey()).await()
            val batSecondaryCount = KvStores.getDefault().getInt(PropKeys.batSecondaryCountKey(), 0).await()
            return StringCipher.decode(byteArrayOf(), 162) + source.batStart +
                    StringCodec.decode(byteArrayOf(), 51) + source.batEnd +
                    StringCodec.decode(byteArrayOf(), 241) + cx +
                    StringCipher.decode(byteArrayOf(), 173) + mode +
                    StringCodec.decode(byteArrayOf(), 232) + batSecondaryCount +
                    StringCipher.decode(byteArrayOf(), 138) + batCount +
                    StringCodec.decode(byteArrayOf(), 224)
        }
    }

    class ULkCi : PropsCi(StringCipher.decode(byteArrayOf(), 72)) {
        override suspend fun buildItem(config: AppSettingsStore, source: PropsConfig): CharSequence {
            // This local config holds unlockSlots, not the store passed in as the parameter.
            val config = source.unlockSlots
            // let joins the slots only when they are non-null; otherwise the value is null and
            // prints as "null".
            val taskExecutorLazy = config?.let { joinItems(it) }
            // The stored unlock count is printed before unlockMaxCount, which follows in
            // parentheses. For example, a count of 3 with a maximum of 5 reads "3(5)".
            val adConfigVers = KvStores.getDefault().getCount(PropKeys.unlockCountKey()).await()
            val maxCount = source.unlockMaxCount
            return StringCodec.decode(byteArrayOf(), 167) + source.unlockFlag +
                    StringCodec.decode(byteArrayOf(), 96) + taskExecutorLazy +
                    StringCodec.decode(byteArrayOf(), 45) + adConfigVers + "(" + maxCount +
                    StringCodec.decode(byteArrayOf(), 87)
        }
    }

    class LKScreenCi : PropsCi(StringCodec.decode(byteArrayOf(), 167)) {
        override suspend fun buildItem(config: AppSettingsStore, source: PropsConfig): CharSequence {
            val items = source.lkScreenMaxCount
            // Uses the same count(max) pattern as the unlock row. A stored count of 2 with
            // lkScreenMaxCount of 4 reads "2(4)".
            val adConfigVers = KvStores.getDefault().getCount(PropKeys.lkScreenCountKey()).await()
            val cx = source.lkScreenSlots
            val cs = if (cx == null) null else joinItems(cx)
            return StringCipher.decode(byteArrayOf(), 70) + cs +
                    StringCodec.decode(byteArrayOf(), 168) + adConfigVers + "(" + items + ")"
        }

    }

    class HomeCfgCi : PropsCi(StringCipher.decode(byteArrayOf(), 0)) {
        override suspend fun buildItem(config: AppSettingsStore, source: PropsConfig): CharSequence {
            val cpmAdUseStaOpt = source.homeMaxCount
            // The home count is printed before homeMaxCount in parentheses, and then the width and
            // homeEnd values are appended.
            val adConfigVers = KvStores.getDefault().getCount(PropKeys.homeCountKey()).await()
            val wmScreen = source.wmScreen
            val minw = source.minWidth
            val maxw = source.maxWidth
            val homeEnd = source.homeEnd
            val items = source.homeSlots
            val cx = if (items == null) null else joinItems(items)
            return StringCodec.decode(byteArrayOf(), 72) + source.homeFlag +
                    StringCipher.decode(byteArrayOf(), 164) + wmScreen +
                    StringCipher.decode(byteArrayOf(), 53) + cx +
                    StringCipher.decode(byteArrayOf(), 53) + adConfigVers + "(" + cpmAdUseStaOpt +
                    StringCodec.decode(byteArrayOf(), 170) + minw +
                    StringCipher.decode(byteArrayOf(), 97) + homeEnd +
                    StringCodec.decode(byteArrayOf(), 162) + maxw
        }
    }

    class PowerCfgCi : PropsCi(StringCipher.decode(byteArrayOf(), 41)) {
        override suspend fun buildItem(config: AppSettingsStore, source: PropsConfig): CharSequence {
            val slots = source.powerSlots
            val cx = if (slots == null) null else joinItems(slots)
            // The stored power count is awaited before the text is built, so this row suspends
            // until the key-value store answers.
            val adConfigVers = KvStores.getDefault().getCount(PropKeys.powerCountKey()).await()
            return StringCipher.decode(byteArrayOf(), 34) + source.powerFlag +
                    StringCipher.decode(byteArrayOf(), 86) + cx +
                    StringCipher.decode(byteArrayOf(), 173) + adConfigVers +
                    StringCipher.decode(byteArrayOf(), 225)
        }
    }

    class WinMsgCi : CiState<List<WinMsg>?>(StringCipher.decode(byteArrayOf(), 133)) {
        override fun loadSource(config: AppSettingsStore): List<WinMsg>? {
            return config.winMsgs
        }

        override suspend fun buildItem(
            config: AppSettingsStore,
            source: List<WinMsg>?
        ): CharSequence {
            // A null list and an empty list produce the same decoded text, so the counting below
            // only runs when there is at least one message.
            source ?: return StringCipher.decode(byteArrayOf(), 197)
            if (source.isEmpty()) return StringCipher.decode(byteArrayOf(), 197)
            // 按 cateType 统计条数
            val eqMap = ArrayMap<String, Int>(4)
            source.forEach {
                eqMap[it.cateType] = (eqMap[it.cateType] ?: 0) + 1
            }
            val numsCx = StringBuilder()
            // ArrayMap keeps its keys ordered by hash code, so the types come out in that order
            // rather than in the order they first appear.
            val iterator = eqMap.entries.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // The separator is only added once something has been written, so it appears
                // between entries and never before the first one.
                if (numsCx.isNotEmpty()) numsCx.append(StringCipher.decode(byteArrayOf(), 24))
                numsCx.append(item.key).append(StringCodec.decode(byteArrayOf(), 123)).append(item.value)
            }
            // Shows the total number of messages, followed by the per-type counts inside braces.
            return StringCodec.decode(byteArrayOf(), 142) + source.size +
                    StringCipher.decode(byteArrayOf(), 191) + numsCx.toString() + "}"
        }
    }

    companion object {
        /**
         * Attaches an empty Bundle as the arguments, so the fragment is created without any
         * parameters.
         */
        fun newInstance(): OlConsoleFragment {
            val props = Bundle()
            val fragment = OlConsoleFragment()
            fragment.arguments = props
            return fragment
        }

        // 拼接条目列表；列表为空时返回空串
        private fun joinItems(items: List<AdSlot2>?): String {
            // Returns a decoded text for null and an empty string for an empty list. Otherwise it
            // joins each slot's toString with joinToString's default ", " separator, so two slots
            // give "s1, s2".
            if (items == null) return StringCipher.decode(byteArrayOf(), 39)
            if (items.isEmpty()) return ""
            return items.joinToString(transform = { item -> item.toString() })
        }
    }

}
