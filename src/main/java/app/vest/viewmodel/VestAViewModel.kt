/*
 * Supplies the floating widgets of a screen as AdSlot2 entries and relays step data from a
 * StepProvider found through the router. On construction the view model resolves the provider
 * lazily and attaches its step LiveData as a source of stepsLiveData. initSuspenseData builds up
 * to three gold slots whose icon and flag depend on the remaining bubble-gold count, then calls
 * buildModules to append lottery, phrase and ggl entries. Any slot whose tag the passed adapter
 * already holds is skipped, so repeated calls only add what is missing.
 */
package app.vest.viewmodel

import androidx.lifecycle.LiveData
import app.R
import app.common.base.BaseViewModel
import com.mc.cpyr.lib_common.navigation.TaskNavigator
import app.fragment.router.AppContext as AppContextHolder
import app.common.lib.core.log.vlog.VLog
import app.progress.model.StepProvider
import app.proxy.config.AppConfig2
import com.alibaba.android.arouter.launcher.ARouter as PageRouter
import app.sleep.ui.home.suspense.model.AdSlot2
import app.util.DensityUtils
import app.video.router.RouterHelper
import com.cc.bb.base.b.adapter.SuspenseAdapter
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import androidx.lifecycle.MediatorLiveData as ObservableValue
import androidx.lifecycle.MutableLiveData as ViewBinding14

/**
 * 马甲 ViewModel（A 版）
 * - 监听步数 Provider 的数据
 * - 构建金币挂件以及 lottery、phrase、ggl 模块入口
 */
class VestAViewModel : BaseViewModel() {

    init {
        ViewBinding14<Any>()
        ViewBinding14<Any>()
        ViewBinding14<Any>()
    }

    // 步数 Provider，经路由懒加载
    private val providerLazy: Lazy<StepProvider?> = lazy {
        // Resolved only on first access. The cast throws if the router returns a non-null object
        // of another type, and a null result is cached like any other value.
        RouterHelper.navigate<Any>("/common/step/provider") as StepProvider?
    }

    val stepsLiveData = ObservableValue<Boolean>()

    var stepDebounceSeconds: Int = DEFAULT_STEP_DEBOUNCE_SECONDS

    companion object {
        /**
         * A getter, so VLog.scoped is called again on every log statement rather than stored once.
         */
        private val logger
            get() = VLog.scoped("walk:vm")
        private const val DEFAULT_STEP_DEBOUNCE_SECONDS = 60
    }

    /**
     * Must stay below providerLazy: initializers and init blocks run in text order, so moving this
     * block above it would read the delegate before it is assigned.
     */
    init {
        // 监听 Provider 提供的步数数据
        val provider = getStepProvider()
        // When the provider or its live data is null, no source is attached and stepsLiveData gets
        // no input. MediatorLiveData only observes an added source while stepsLiveData itself has
        // active observers.
        provider?.stepsLiveData?.let { live ->
            logger.info("start listener")
            stepsLiveData.addSource(live) { steps ->
                logger.info("start listener [$steps]")
                steps.toInt()
            }
        }
    }

    /**
     * 构建可选模块（Lottery、Phrase、Ggl）
     * 规则：
     * - Lottery、Phrase 各最多 1 个
     * - Ggl 仅在前两者加入的数量 < 2 时显示
     */
    fun buildModules(
        outputList: MutableList<AdSlot2>,
        appConfig: AppConfig2,
        currentAdapter: SuspenseAdapter?
    ): MutableList<AdSlot2> {
        // 是否开启 Lottery、Phrase、Ggl
        var moduleCount = 0
        val lotteryEnabled = appConfig.sectionA?.hasLotteryValue() == true
        val phraseEnabled = appConfig.sectionA?.hasCcy() == true
        val gglEnabled = appConfig.sectionA?.hasGglValue() == true

        // moduleCount counts a module whether it is added now or already held by the adapter, even
        // if that module is now disabled. With a null adapter, every enabled module is added.
        if (lotteryEnabled && currentAdapter?.containsTag("suspense:module:lottery") != true) {
            outputList.add(createLotteryModule())
            moduleCount++
        } else if (currentAdapter?.containsTag("suspense:module:lottery") == true) {
            moduleCount++
        }

        if (phraseEnabled && currentAdapter?.containsTag("suspense:module:phrase") != true) {
            outputList.add(createPhraseModule())
            moduleCount++
        } else if (currentAdapter?.containsTag("suspense:module:phrase") == true) {
            moduleCount++
        }

        // Ggl 仅在前两者加入的数量 < 2 时显示
        if (gglEnabled && currentAdapter?.containsTag("suspense:module:ggl") != true && moduleCount < 2) {
            // Example: lottery enabled and phrase already in the adapter give moduleCount 2, so
            // ggl is skipped. Only phrase enabled gives 1, so ggl is added.
            outputList.add(createGglModule())
        }

        // Returns the same list it was given, with the new entries appended.
        return outputList
    }

    fun initSuspenseData(
        olData: AppConfig2,
        currentAdapter: SuspenseAdapter?
    ): LiveData<ArrayList<AdSlot2>> {
        // The list is built inside the emit block, and the block's return value is what emit
        // receives.
        return emit {
            val resultList = ArrayList<AdSlot2>()

            // 金币挂件：剩余数量决定图标与是否可用
            val goldTotal = AppConfig.getBalanceFor(GoldType.BUBBLE) ?: 0
            val goldLimit = AppConfig.getBalanceLimit(GoldType.BUBBLE)?.getLimitCount() ?: 0
            // Remaining gold, with missing values counted as 0. Limit 5 and balance 3 give 2, so
            // slots 1 and 2 get the smallx icon and a true flag while slot 3 gets the none icon
            // and false. A balance above the limit makes the result negative and turns off all
            // three slots.
            val goldShow = goldLimit - goldTotal

            // Each slot is built only when the adapter lacks its tag, so slots already shown keep
            // their earlier icon and flag.
            if (currentAdapter == null || !currentAdapter.containsTag("suspense:gold:1")) {
                resultList.add(
                    AdSlot2(
                        if (goldShow > 0) R.drawable.skin_img_icon_jb_smallx else R.drawable.skin_img_icon_jb_none,
                        null,
                        "¥",
                        DensityUtils.dp2px(AppContextHolder.context, 30),
                        DensityUtils.dp2px(AppContextHolder.context, 25),
                        "suspense:gold:1",
                        goldShow > 0
                    ) {}
                )
            }
            if (currentAdapter == null || !currentAdapter.containsTag("suspense:gold:2")) {
                resultList.add(
                    AdSlot2(
                        if (goldShow > 1) R.drawable.skin_img_icon_jb_smallx else R.drawable.skin_img_icon_jb_none,
                        null,
                        "¥",
                        DensityUtils.dp2px(AppContextHolder.context, 275),
                        DensityUtils.dp2px(AppContextHolder.context, 4),
                        "suspense:gold:2",
                        goldShow > 1
                    ) {}
                )
            }
            if (currentAdapter == null || !currentAdapter.containsTag("suspense:gold:3")) {
                resultList.add(
                    AdSlot2(
                        if (goldShow > 2) R.drawable.skin_img_icon_jb_smallx else R.drawable.skin_img_icon_jb_none,
                        null,
                        "¥",
                        DensityUtils.dp2px(AppContextHolder.context, 301),
                        DensityUtils.dp2px(AppContextHolder.context, 76),
                        "suspense:gold:3",
                        goldShow > 2
                    ) {}
                )
            }

            // 可选模块：lottery / phrase / ggl
            buildModules(resultList, olData, currentAdapter)

            return@emit resultList
        }
    }

    /**
     * Uses the same dp offsets as the phrase module. Clicking opens the route /mirorio/pages/main
     * through ARouter.
     */
    fun createGglModule(): AdSlot2 {
        return AdSlot2(
            R.drawable.suspense_ggl,
            null,
                null,
                DensityUtils.dp2px(AppContextHolder.context, 15),
                DensityUtils.dp2px(AppContextHolder.context, 147),
                "suspense:module:ggl",
                true
            ) { PageRouter.getInstance().build("/mirorio/pages/main").navigation() }
    }

    /**
     * The only module with a second, badge drawable. Clicking calls TaskNavigator.openTaskSix.
     */
    fun createLotteryModule(): AdSlot2 {
        return AdSlot2(
            R.drawable.suspense_lottery,
            R.drawable.suspense_lottery_badge,
            null,
            DensityUtils.dp2px(AppContextHolder.context, 306),
            DensityUtils.dp2px(AppContextHolder.context, 147),
            "suspense:module:lottery",
            true
        ) { TaskNavigator.openTaskSix() }
    }

    fun createPhraseModule(): AdSlot2 {
        return AdSlot2(
            R.drawable.suspense_phrase,
            null,
            null,
            DensityUtils.dp2px(AppContextHolder.context, 15),
            DensityUtils.dp2px(AppContextHolder.context, 147),
            "suspense:module:phrase",
            true
        ) {
            // Runs only on click and opens the phrase page route through ARouter.
            PageRouter.getInstance().build("/phrase/main").navigation()
        }
    }

    /**
     * 取出 StepProvider（可能为空）
     */
    fun getStepProvider(): StepProvider? {
        // The first call performs the router lookup. Kotlin's default lazy is synchronized, so
        // concurrent callers share one lookup, and later calls return the cached result, null
        // included.
        return providerLazy.value
    }
}
