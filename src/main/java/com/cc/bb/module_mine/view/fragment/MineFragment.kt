/*
 * Shows the user's gold balance, a grid of withdraw amounts and a limited-time welfare area, and
 * drives the withdraw flows from them. Withdraw options from AppConfig fill withdrawItems, which
 * is the list the adapter shows. Tapping an option selects it and starts the check, then a WeChat
 * login, then the withdraw request for that amount. The welfare button's look comes from
 * getWithdrawStep and the shared CountdownManager countdown, and the step1 and step2 flows move
 * through dialogs and viewModel.withdrawStep calls. onResume checks the step again on each return
 * to the screen.
 */
package com.cc.bb.module_mine.view.fragment

import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.launch.ReportDispatcher as EventReporter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.frame.lib.core.log.util.LogUtil
import com.frame.lib.core.ui.component.lifecycle.LifecycleExecutor
import app.common.core.base.step.helper.StepRunner as Runner
import app.common.core.base.step.helper.runner
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.wxsdk.WXManager
import com.minekit.feature.mine.databinding.RunMineFragmentHomeBinding
import com.minekit.feature.mine.viewmodel.MineViewModel
import com.minekit.feature.mine.withdraw.adapter.WithdrawAdapter
import com.minekit.feature.mine.withdraw.dialog.MineGetRedFiveQualificationDialog
import com.minekit.feature.mine.withdraw.dialog.MineWatchVideoNotTipsDialog
import com.minekit.feature.mine.withdraw.dialog.MineWithdrawTimeTipsDialog
import com.minekit.feature.mine.withdraw.guide.MineWeixinTipsDialog
import com.minekit.feature.mine.withdraw.guide.MineWithdrawTipsDialog
import com.minekit.feature.mine.withdraw.model.WithdrawItem
import com.router.common.nav.WebNavigator
import com.toolkit.app.router.RouterUtils.navigate
import app.ad.dialog.AdManager
import com.runkit.common.core.base.BaseVMFragment
import app.common.base.BaseViewModel
import com.runkit.common.core.decoration.GridSpaceDecoration
import com.runkit.common.core.helper.DateHelper
import com.runkit.common.core.helper.SpanHelper
import com.runkit.common.core.util.NumberUtil
import com.runkit.common.core.util.ToastUtil
import com.runkit.common.data.source.dialog.TipsDialog
import com.runkit.common.data.source.record.EventRecorder
import com.runkit.common.data.source.record.store.RecordStore
import com.runkit.common.data.source.timer.CountdownManager
import com.runkit.common.task.Releasable
import core.account.wechat.common.model.entity.WxUserInfo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kit.screen.density.DensityUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * ARouter registers the fragment under this path. Other modules open it by the path string, so
 * renaming the path breaks those callers.
 */
@Route(path = "/viMine/fm/home")
class MineFragment : BaseVMFragment<RunMineFragmentHomeBinding>() {
    private var disposable: Releasable? = null
    private var countDownTimer: CountDownTimer? = null

    /**
     * NewInstanceFactory builds MineViewModel through its no-argument constructor. Being lazy, the
     * view model is created on first use, and provideViewModel hands the same instance to the base
     * class.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[MineViewModel::class.java]
    }
    /**
     * The adapter receives withdrawItems itself in initData. The click handler uses positions from
     * that list as indices into withdrawItems, so the two must stay in step.
     */
    private val withdrawAdapter = WithdrawAdapter()
    private val withdrawItems = ArrayList<WithdrawItem>()

    /**
     * The manager is lazy because requireContext and requireActivity throw before the fragment is
     * attached. The first use is inside a click handler, after attachment.
     */
    private val wxManager by lazy {
        WXManager(requireContext(), requireActivity())
    }

    /**
     * checkAndWithdraw passes this callback to requestAccessToken. On code 200 it records the
     * login and continues to applySelectedReward. A null openid ends the flow with no message, and
     * any other code shows a toast.
     */
    private val wxLoginListener = object : WXManager.ResultCallback {
        override fun onResult(code: Int, entity: WxUserInfo?) {
            if (code == 200) {
                EventRecorder.onWxLoginSuccess()
                val openId = entity?.openid
                if (openId != null) {
                    applySelectedReward(openId)
                }
            } else {
                ToastUtil.showToast("微信登录失败，提现请先微信登录")
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RunMineFragmentHomeBinding {
        return RunMineFragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        initWithdrawList()
        observeGoldBalance()
        bindHistoryButton()
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initData() {
        super.initData()
        // The observer uses the fragment itself as owner. A null config or an empty list leaves
        // the current items and adapter contents as they are.
        AppConfig.loadWithdrawConfig(requireContext())?.observe(this) { config ->
            if (config != null) {
                val size = config.list?.size ?: 0
                if (size > 0) {
                    // Each emission replaces the contents of withdrawItems.
                    withdrawItems.clear()
                    // Options that are null are skipped, so withdrawItems can be shorter than
                    // config.list.
                    for (i in 0 until size) {
                        val item = WithdrawItem()
                        val option = config.list?.get(i)
                        if (option != null) {
                            // options of type "10" get their own item type
                            if (option.type == "10") {
                                item.itemType = 10
                            }
                            item.value = option
                            withdrawItems.add(item)
                        }
                    }
                    withdrawAdapter.setList(withdrawItems)
                }
            }
        }
    }

    /**
     * The ad loads in lazyLoad, not initView. The callback passed to showAd is empty, so nothing
     * here responds to the ad result.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        loadAdView()
    }

    /**
     * 加载广告
     */
    private fun loadAdView() {
        AdManager.showAd(
            "load_msg",
            binding.mineInc.mineAdLyt,
            this,
            AdManager.createAdConfig()
        ) {}
    }

    override fun onResume() {
        LogUtil.d("测试:onResume")
        super.onResume()
        // The step is worked out again on every resume, so changes made while the screen was
        // hidden show up when the user returns.
        if (getWithdrawStep() == GoldType.STEP3.value) {
            withdraw5Step3()
        }
    }


    /**
     * onPause and onStop run the same cleanup. Setting the timer to null after cancel means a
     * later call here finds nothing left to cancel.
     */
    override fun onPause() {
        LogUtil.d("测试:onPause")
        super.onPause()
        disposable?.release()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onStop() {
        LogUtil.d("测试:onStop")
        super.onStop()
        disposable?.release()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The amount comes from the first checked item. With no checked item, or a null amount, no
     * request is sent. Code 200 shows TipsDialog with true, code 500 shows it with false, and any
     * other code shows the server message.
     */
    private fun applySelectedReward(openId: String) {
        val selectedFragmentPrice = withdrawItems.firstOrNull { it.isChecked }?.value?.amount
        selectedFragmentPrice?.let {
            AppConfig.withdraw(requireContext(), it, openId)?.observe(viewLifecycleOwner) { result ->
                LifecycleExecutor.of(this).execute {
                    when (result.code) {
                        200 -> TipsDialog.newInstance(true).show(childFragmentManager, "TipsDialog")
                        500 -> TipsDialog.newInstance(false).show(childFragmentManager, "TipsDialog")
                        else -> ToastUtil.showShort(result.message)
                    }
                }
            }
        }
    }

    /**
     * The result comes from the retain info flags, with the first matching branch winning.
     * isPullWechat=1, isEcpm=1, withdrawStatus=0 and a step2 time from today give STEP3. The same
     * flags with an older step2 time reach the fourth branch and give STEP2. With no retain info,
     * every comparison against null fails and the result is STEP3.
     */
    private fun getWithdrawStep(): String {
        val goldType = if (AppConfig.getRetainInfo()?.isPullWechat == 0) {
            GoldType.STEP1.value
        } else if (AppConfig.getRetainInfo()?.isPullWechat == 1 && AppConfig.getRetainInfo()?.isEcpm == 0) {
            GoldType.STEP2.value
        } else if (AppConfig.getRetainInfo()?.isPullWechat == 1 && AppConfig.getRetainInfo()?.isEcpm == 1
            && AppConfig.getRetainInfo()?.withdrawStatus == 0
            && DateHelper.isToday(RecordStore.getInstance().getStep2Time())
        ) {
            GoldType.STEP3.value
        } else if (AppConfig.getRetainInfo()?.withdrawStatus == 0) {
            GoldType.STEP2.value
        } else {
            GoldType.STEP3.value
        }
        return goldType
    }

    /**
     * 获取限时福利的金额
     */
    private fun getWelfareAmount(): Int {
        // If no welfare gold config exists, the amount falls back to 5. The button text and the
        // highlighted tips text both use this value.
        return AppConfig.getGoldConfig(GoldType.WELFARE)?.amount ?: 5
    }

    /**
     * 进入step3流程
     */
    private fun withdraw5Step3() {
        // Called from onResume when the step is STEP3. The steps run on fragmentScope in the order
        // added: check whether the countdown reads "00:00", draw the button as STEP2, then a step
        // that returns false.
        fragmentScope.runner {
            add(object : Runner.Step() {
                override suspend fun execute(): Boolean {
                    return CountdownManager.getCountdown().value == "00:00"
                }
            })
            add(object : Runner.Step() {
                override suspend fun execute(): Boolean {
                    showWithdrawStep(GoldType.STEP2.value)
                    return true
                }
            })
            add(object : Runner.Step() {
                override suspend fun execute(): Boolean {
                    return false
                }
            })
        }
    }

    /**
     * Runs when the welfare button is tapped while the STEP1 gold status is 0.
     */
    private fun withdraw5Step1() {
        fragmentScope.runner {
            add(object : Runner.Step() {
                // continues at once when the countdown is over, else after the time tips dialog
                override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                    val stepContinuation = Runner.StepContinuation(continuation)
                    if (CountdownManager.getCountdown().value == "00:00") {
                        stepContinuation.resume(true)
                    } else {
                        // When the countdown is still running, the time tips dialog is shown, and
                        // its first result resumes the step with false.
                        MineWithdrawTimeTipsDialog()
                            .showForResult(childFragmentManager, "MineWithdrawTimeTipsDialog")
                            .subscribeBy(onNext = { stepContinuation.resume(false) })
                    }
                }
            })
            add(object : Runner.Step() {
                override suspend fun execute(): Boolean {
                    // The step returns false at once, without waiting for the response. A
                    // successful "step1" response opens the watch-video dialog, and a null or
                    // failed response shows the message or a default toast.
                    viewModel.withdrawStep("step1").observe(this@MineFragment) { response ->
                        if (response != null && response.code == 200) {
                            showWatchVideoDialog()
                        } else {
                            ToastUtil.showShort(response?.message ?: "网络请求失败")
                        }
                    }
                    return false
                }
            })
        }
    }

    /**
     * The dialog gets the stored watch count. Whatever it returns, the button is redrawn as STEP2,
     * which reads the count again. A result of -1 then leads through the qualification dialog to
     * the "step2" request.
     */
    private fun showWatchVideoDialog() {
        val watchCount = RecordStore.getInstance().getWatchVideoCount()
        MineWatchVideoNotTipsDialog.newInstance(watchCount)
            .showForResult(childFragmentManager, "MineWatchVideoNotTipsDialog")
            .subscribeBy(onNext = { result ->
                LifecycleExecutor.of(this).execute {
                    showWithdrawStep(GoldType.STEP2.value)
                    if (result == -1) {
                        MineGetRedFiveQualificationDialog()
                            .showForResult(childFragmentManager, "MineGetRedFiveQualification")
                            .subscribeBy(onNext = {
                                LifecycleExecutor.of(this).execute {
                                    viewModel.withdrawStep("step2").observe(this) { response ->
                                        if (response != null && response.code == 200) {
                                            // Saving the current time makes getWithdrawStep treat
                                            // today as a step2 day. Once the retain info flags
                                            // also fit, the welfare area is hidden on the next
                                            // resume.
                                            RecordStore.getInstance().saveStep2Time(System.currentTimeMillis())
                                            binding.mineInc.mine5MoneyWithdrawBtn.text = "明日12点领取"
                                            binding.mineInc.mine5MoneyWithdrawBtn.isEnabled = false
                                            binding.mineInc.mine5MoneyWithdrawBtn.background =
                                                DrawableLoader.create(Shape.RECTANGLE).apply {
                                                    cornerRadius(20.0f)
                                                    solidColor("#4Dffffff")
                                                }.build()
                                        } else {
                                            ToastUtil.showShort(response?.message ?: "网络请求失败")
                                        }
                                    }
                                }
                            })
                    }
                }
            })
    }

    /**
     * Every UI change goes through LifecycleExecutor. Null or any step value not matched here
     * leaves the button untouched.
     */
    private fun showWithdrawStep(goldType: String?) {
        LifecycleExecutor.of(this).execute {
            when (goldType) {
                GoldType.STEP1.value -> {
                    binding.mineInc.mine5MoneyWithdrawBtn.text = "提现${getWelfareAmount()}元"
                }

                GoldType.STEP2.value -> {
                    val times = RecordStore.getInstance().getWatchVideoCount()
                    // Three watched videos disable the button. With fewer, it shows progress, so a
                    // count of 1 gives "1/3 观看视频".
                    if (times >= 3) {
                        binding.mineInc.mine5MoneyWithdrawBtn.text = "明日12点领取"
                        binding.mineInc.mine5MoneyWithdrawBtn.isEnabled = false
                        binding.mineInc.mine5MoneyWithdrawBtn.background =
                            DrawableLoader.create(Shape.RECTANGLE).apply {
                                cornerRadius(20.0f)
                                solidColor("#4Dffffff")
                            }.build()
                    } else {
                        binding.mineInc.mine5MoneyWithdrawBtn.text = "$times/3 观看视频"
                    }
                }
                GoldType.STEP3.value -> {
                    // STEP3 hides the whole welfare area and its finger hint.
                    binding.mineInc.mine5MoneyLyt.visibility = View.GONE
                    binding.mineInc.mine5MoneyFinger.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The checks run in order, and each early return ends the flow: a selected item, retain cash
     * and gold, an amount that parses as an integer, then enough gold. An amount like "0.3" fails
     * toIntOrNull and ends the flow with no message. With gold 2999 and amount "3000", the gold
     * toast is shown.
     */
    private fun checkAndWithdraw() {
        val selected = withdrawItems.firstOrNull { it.isChecked }
        if (selected == null) {
            ToastUtil.showToast("请选择提现金额")
            return
        }
        // Without cash or gold in the retain info, the check stops before the gold comparison.
        if (getRetainCash() == null || getRetainGold() == null) {
            return
        }
        val amount = selected.value?.amount?.toIntOrNull() ?: return
        val type = selected.value?.type ?: return
        if (getRetainGold()!! < amount) {
            ToastUtil.showToast("金币不够，暂不能提现")
            return
        }
        // The click is reported before the login request, so it is counted even if the WeChat
        // login later fails.
        reportEvent("Z_money_button_click", type)
        wxManager.requestAccessToken(wxLoginListener, true)
    }

    private fun getRetainCash(): Int? {
        // Returns null when there is no retain info or no cash value in it. checkAndWithdraw
        // treats null as a reason to stop.
        return AppConfig.getRetainInfo()?.cash?.toInt()
    }

    private fun getRetainGold(): Int? {
        return AppConfig.getRetainInfo()?.gold?.toInt()
    }

    private fun reportEvent(eventId: String, type: String) {
        EventReporter.onEvent(eventId, mapOf("type" to type))
    }

    private fun bindHistoryButton() {
        binding.mineHistoryBtn.setOnClickListener {
            EventRecorder.onWithdrawHistoryClick()
            navigate(requireActivity(), "/withdraw/history/main")
        }
    }

    /**
     * 观察用户的金币数量变化
     */
    private fun observeGoldBalance() {
        // Each change to the shared gold LiveData updates both labels, including the local
        // deduction made by the new-user button.
        AppConfig.getGoldData().observe(viewLifecycleOwner) { coinBalance ->
            val gold = coinBalance
            binding.mineGoldTv.text = gold.toString()
            // Gold 200 gives 0.002, which is above the threshold, so the label shows 200/10000
            // formatted to two decimals, "≈0.02元". Gold 100 gives exactly 0.001, which is not
            // greater, so the label shows "≈0元".
            if (gold / 100000f > 0.001) {
                binding.mineMoneyTv.text = "≈${
                    NumberUtil.format(
                        gold / 10000f,
                        2
                    )
                }元"
            } else {
                binding.mineMoneyTv.text = "≈0元"
            }
        }
    }

    private fun initWithdrawList() {
        binding.mineInc.mineWithdrawList.apply {
            adapter = withdrawAdapter
            // Three columns with 13dp spacing between cells.
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(
                GridSpaceDecoration(
                    DensityUtil.dp2px(
                        requireContext(),
                        13
                    )
                )
            )
        }
        withdrawAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Only one item stays checked. The previous one is cleared before the tapped one
                // is set, and the whole list is redrawn because two rows change.
                withdrawItems.firstOrNull { item ->
                    item.isChecked
                }?.isChecked = false
                withdrawItems[position].isChecked = true
                adapter.notifyDataSetChanged()
                val type = withdrawItems[position].value?.type
                if (type != null) {
                    reportEvent("Z_money_lines_click", type)
                }
                EventRecorder.onWithdrawItemClick()
                // Picking an amount starts the withdraw check straight away. There is no separate
                // confirm button in this flow.
                checkAndWithdraw()
            }
        })
        binding.mineInc.mine5MoneyTips.text = SpanHelper.highlight(
            "限时福利${getWelfareAmount()}元",
            arrayOf("${getWelfareAmount()}元"),
            Color.parseColor("#FFF155")
        )

        // The countdown text shows while it runs. At "00:00" the view is hidden, and both welfare
        // flows check for that same string.
        CountdownManager.getCountdown().observe(this) { content ->
            LifecycleExecutor.of(this).execute {
                binding.mineInc.mine5MoneyCountdown.visibility = View.VISIBLE
                binding.mineInc.mine5MoneyCountdown.text = content
                if (content == "00:00") {
                    binding.mineInc.mine5MoneyCountdown.visibility = View.GONE
                }
            }
        }
        binding.mineInc.mine5MoneyWithdrawBtn.setOnClickListener {
            EventRecorder.onWithdrawButtonClick()
            // STEP1 status is checked before STEP2. When neither status is 0, tapping the button
            // only records the click.
            when {
                AppConfig.getGoldStatus(GoldType.STEP1) == 0 -> {
                    withdraw5Step1()
                }
                AppConfig.getGoldStatus(GoldType.STEP2) == 0 -> {
                    showWatchVideoDialog()
                }
            }
        }

        // 显示提现步骤
        showWithdrawStep(getWithdrawStep())
        // the new user area shows until the retain info has its new user record
        val isAgeahead = AppConfig.getRetainInfo()?.newUserRecord == null
        binding.mineInc.mineNewUserLyt.apply {
            visibility = if (isAgeahead) View.VISIBLE else View.GONE
        }
        binding.mineInc.mineNewUserFinger.apply {
            visibility = if (isAgeahead) View.VISIBLE else View.GONE
        }
        binding.mineInc.mine5MoneyFinger.apply {
            visibility = if (!isAgeahead) View.VISIBLE else View.GONE
        }

        binding.mineInc.mineNewUserBtn.setOnClickListener {
            EventRecorder.onNewUserWithdrawClick()
            // the new user withdrawal costs 3000 gold
            if (AppConfig.getGoldData().value!! >= 3000) {
                MineWeixinTipsDialog().showForResult(
                    childFragmentManager, "MineWeixinTipsDialog"
                ).subscribe {
                    val goldData = AppConfig.getGoldData()
                    // The deduction changes only the local LiveData value, which refreshes
                    // observeGoldBalance. With 3500 gold, the labels then show 500.
                    goldData.value = AppConfig.getGoldData().value!! - 3000
                    val tipsDialog = MineWithdrawTipsDialog.newInstance(0.3f)
                    tipsDialog.show(childFragmentManager, "MineWithdrawTipsDialog")
                    // After the deduction, the visibility swap repeats the not-isAgeahead state
                    // from initWithdrawList, handing the finger hint to the welfare area.
                    binding.mineInc.mineNewUserLyt.visibility = View.GONE
                    binding.mineInc.mineNewUserFinger.visibility = View.GONE
                    binding.mineInc.mine5MoneyFinger.visibility = View.VISIBLE
                }
            } else {
                ToastUtil.showLong("金币不足")
            }
        }
        binding.mineInc.mineUserAgreementTv.setOnClickListener {
            EventRecorder.onUserAgreementClick()
            WebNavigator.openUserAgreement(requireContext())
        }
        binding.mineInc.minePrivacyPolicyTv.setOnClickListener {
            EventRecorder.onPrivacyPolicyClick()
            WebNavigator.openPrivacyPolicy(requireContext())
        }
    }
}
