/*
 * Runs the step home screen. It shows a walking step counter and progress bar, floating suspense
 * items, a three-column task grid and a horizontal list of online red packets. Most taps lead into
 * the reward flows, which are built with `runner` on the fragment's coroutine scope and whose
 * first step waits for the action emitted by a `PreRewardDialog`. The view model's task list is
 * the data behind the red packet adapter, and `updateRedPacketList` refills it in place each time
 * user info arrives. `userInfoReady` limits the new-user flow to the first user-info emission, and
 * `lastPercent` carries the progress animation from one step update to the next.
 */
package com.dn.cxs.step.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.core.lib.base.lifecycle.ext.LifecycleRunner
import com.dn.core.lib.base.runtime.Runner
import com.dn.core.lib.base.runtime.RuntimeParams
import com.dn.core.lib.base.runtime.runner
import app.lib.common.core.dialog.ValueDialog as BaseDialog
import app.logging.LogManager as Logger
import app.store.AppStore
import app.network.model.CoinsPayload as UserInfo
import com.dn.cxs.common.data.config.AppConfig
import app.main.module.common.tasks.TaskItem as DailyTaskEntity
import com.dn.cxs.common.entity.OnlineRedPacketEntity
import com.dn.cxs.common.entity.TaskType
import com.dn.cxs.common.helper.BackFloatingMgr
import com.dn.cxs.common.helper.LuckyModel
import com.dn.cxs.step.databinding.FragmentVirunStepBinding
import com.dn.cxs.step.flow.LuckyNewUserManager
import com.dn.cxs.step.flow.NewUserAwardFlow
import com.dn.cxs.step.flow.NewcomerFlow
import com.dn.cxs.step.flow.WeixinFlow
import com.dn.cxs.step.view.adapter.DailyTaskAdapter
import com.dn.cxs.step.view.adapter.OnlineRedPacketAdapter
import com.dn.cxs.step.view.adapter.SuspenseAdapter
import com.dn.cxs.step.view.dialog.PreRewardDialog
import com.dn.cxs.step.view.dialog.RewardResultDialog
import app.module.main.step.listener.status.StatusListener as OnStatusChangeListener
import app.base.module.widget.suspense.item.SuspenseItemView as SuspenseView
import step.viewmodel.StepViewModel
import app.ad.dialog.AdManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.common.base.BaseFragment
import com.mc.cpyr.lib_common.data.reward.RewardShowManager
import app.core.util.common.helper.formatFloat
import com.mc.cpyr.lib_common.navigation.TaskNavigator
import com.mc.cpyr.lib_common.utils.AppPreferences
import com.mc.cpyr.lib_common.utils.Model
import app.core.util.common.misc.LotteryDispatcher as ModelSwitcher
import com.mc.cpyr.lib_walk.core.stat.StatisticsHelper
import com.mc.cpyr.lib_walk.core.step.StepModel
import app.web.launcher.WebDialogLauncher
import com.toolkit.app.router.RouterUtils
import app.core.util.common.helper.ToastUtils
import com.walk.remote.sdk.model.SuspenseConfig
import com.walk.remote.sdk.repo.config.ConfigRepository
import app.core.util.common.helper.Resource
import app.core.util.common.helper.Value
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Registered under this ARouter path so the fragment can be created through a route lookup.
 */
@Route(path = "/viRun/fragment/home")
class StepFragment : BaseFragment<FragmentVirunStepBinding>() {
    private val suspenseAdapter by lazy { SuspenseAdapter(this) }
    private val taskAdapter by lazy { DailyTaskAdapter() }
    /**
     * Read once, when the fragment is constructed. A null value stops `onFirstLoad` from
     * auto-clicking the reward button.
     */
    private val userId: String? = RuntimeParams.getInstance().get("s") as? String
    /**
     * Nullable, so the step observer in `initClickListeners` is simply skipped when no model is
     * available.
     */
    private val stepModel: StepModel? by lazy { StepModel.getInstance() }
    /**
     * Because this is lazy, it captures the view lifecycle owner at first access, so it must not
     * be touched before the view exists. `initRedPacketList` is its first use.
     */
    private val redPacketAdapter by lazy { OnlineRedPacketAdapter(viewLifecycleOwner) }
    /**
     * Stays false until the first user-info emission, so the new-user flow and the first list fill
     * run once per fragment instance.
     */
    private var userInfoReady = false

    /**
     * `NewInstanceFactory` creates the model scoped to this fragment. Being lazy,
     * `provideViewModel` and all other callers share the same instance.
     */
    private val taskViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(StepViewModel::class.java)
    }
    /**
     * Start value for the next progress animation, kept in the 0–100 range by `animateProgress`.
     */
    private var lastPercent = 0f

    // Gold suspense items open the pre-reward flow and refresh the item afterwards
    private val suspenseItemClickListener = object : SuspenseAdapter.ItemClickListener {
        override fun onItemClick(position: Int, view: SuspenseView) {
            // Taps are ignored while an item is counting down or not yet available. The tag must
            // be a `String`, or the cast throws. Only tags starting with the gold prefix react to
            // taps.
            if (!view.countDownState && view.isAvailableNow()) {
                val tagName = view.tag as String
                if (tagName.startsWith("suspense:gold")) {
                    showPreRewardDialog(Runnable {
                        // The refresh is posted through `LifecycleRunner` from the flow's end
                        // action, so the gold item updates only after the whole reward flow has
                        // finished.
                        LifecycleRunner.of(this@StepFragment).post(Runnable {
                            suspenseAdapter.refreshGoldItem(position)
                        })
                    })
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVirunStepBinding {
        // `false` keeps the inflated root from being added to `container` here.
        return FragmentVirunStepBinding.inflate(layoutInflater, container, false)
    }

    override fun provideViewModel() = taskViewModel

    /**
     * `initSuspension` creates the task grid and the red packet list before `initTaskList`
     * attaches click and status listeners to those same adapters.
     */
    override fun initView() {
        LuckyModel.bind(requireActivity())
        initSuspension()
        initTaskList()
        observeSuspense()
        initClickListeners()
        loadData()
    }

    /**
     * Runs on every return to the fragment, so the model switch and the widget check are repeated
     * each time.
     */
    override fun onResume() {
        super.onResume()
        ModelSwitcher.setCurrentModel(Model.CUSTOM)
        checkAppWidgetReward()
    }

    private fun initSuspension() {
        BackFloatingMgr.attach(
            binding.suspensionContainer,
            binding.rootLyt,
            100L
        )
        initTaskGrid()
        initRedPacketList()
    }

    private fun initRedPacketList() {
        binding.walkInc.rvOnlineReceiveRedPacket.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = redPacketAdapter
        }
        // `updateRedPacketList` later edits this same list in place and only calls
        // `notifyDataSetChanged`, which relies on the adapter keeping this list.
        redPacketAdapter.setNewInstance(taskViewModel.getTasks())
    }

    private fun initTaskList() {
        // Each known task type first records its own statistic and then opens its destination.
        // `REDPACKET` and `WITHDRAWAL` both start the pre-reward flow with an empty end action.
        // Any other type is ignored.
        taskAdapter.setOnItemClickListener { adapter, _, position ->
            val item = (adapter.data as MutableList<DailyTaskEntity>)[position]
            when (item.type) {
                TaskType.GGL -> {
                    StatisticsHelper.trackTaskOneClick()
                    TaskNavigator.openTaskOne()
                }

                TaskType.PHRASE -> {
                    StatisticsHelper.trackTaskTwoClick()
                    TaskNavigator.openTaskTwo()
                }

                TaskType.REDPACKET -> {
                    StatisticsHelper.trackTaskThreeClick()
                    showPreRewardDialog(Runnable {})
                }

                TaskType.WITHDRAWAL -> {
                    StatisticsHelper.trackTaskFourClick()
                    showPreRewardDialog(Runnable {})

                }

                TaskType.WIDGET -> {
                    StatisticsHelper.trackWidgetCourseClick()
                    RouterUtils.navigate(requireActivity(), "/viRun/fragment/widget/course")
                }

                TaskType.LOTTERY -> {
                    StatisticsHelper.trackTaskSixClick()
                    TaskNavigator.openTaskSix()
                }

                TaskType.VIDEO -> {
                    StatisticsHelper.trackTaskSevenClick()
                    WebDialogLauncher.showWebDialog(requireContext())
                    // The survey flag is written in a coroutine after the web dialog has been
                    // shown.
                    getCoroutineScope().launch { AppPreferences.setSurveyShown(true) }
                }

                else -> {}
            }
        }
        redPacketAdapter.setOnItemClickListener { _, _, position ->
            val task = taskViewModel.getTasks()[position]
            if (task.type != OnlineRedPacketEntity.getStatusReceivable()) {
                ToastUtils.showShortToast("当前红包暂时不可领取~")
                return@setOnItemClickListener
            }
            StatisticsHelper.trackOnlineRedPacketClick()
            showOnlineRedpacketFlow(taskViewModel.getTasks()[position].redPacketId, Runnable {})
        }
        // A receivable status hides the hint, and waiting or received statuses show the supplied
        // hint text. Any other status leaves the hint as it was.
        redPacketAdapter.setStatusListener(object : OnStatusChangeListener {
            override fun onStatus(status: String, hint: String) {
                when (status) {
                    OnlineRedPacketEntity.getStatusReceivable() -> {
                        binding.walkInc.tvOnlineReceiveHint.run {
                            visibility = View.GONE
                        }
                    }
                    OnlineRedPacketEntity.getStatusWaiting() -> {
                        binding.walkInc.tvOnlineReceiveHint.run {
                            visibility = View.VISIBLE
                            text = hint
                        }
                    }
                    OnlineRedPacketEntity.getStatusReceived() -> {
                        binding.walkInc.tvOnlineReceiveHint.run {
                            visibility = View.VISIBLE
                            text = hint
                        }
                    }
                }
            }
        })
    }

    // Pre-reward dialog, then receiving the red packet, then the result dialog
    private fun showOnlineRedpacketFlow(cur: String, reward: Runnable) {
        // Read once, so the pre-reward dialog and the result dialog show the same value.
        val value = RewardShowManager.getInstance().getValue(false)
        runner(getCoroutineScope()) {
            setEndAction(reward)
            setTag(getDefaultTag())
            addStep(object : Runner.Step {
                // Suspends until the dialog emits. The emitted `Int` goes to
                // `StepResult.complete`, which resumes this step.
                override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                    val stepResult = Runner.StepResult(cont)
                    val dialog: BaseDialog<Int> = PreRewardDialog(value)
                    dialog.showDialog(childFragmentManager, PreRewardDialog.getDialogTag())
                        .subscribeBy(onNext = { stepResult.complete(it) })
                }
            })
            addStep(object : Runner.Step {
                override suspend fun execute(): Boolean {
                    return true
                }
            })
            // This step waits on the `LiveData` returned for this red packet id. On non-null user
            // info it rebuilds the list and shows the result dialog. Choosing the double action
            // also starts the ad. The step resumes with `false` after any action, and a null
            // emission leaves it waiting.
            LifecycleRunner.addAwaitStep(this@StepFragment, this) { cont: Continuation<Boolean> ->
                taskViewModel.updateRedpacketInfo(cur).observe(this@StepFragment, Observer<UserInfo> { userInfo ->
                    if (userInfo != null) {
                        updateRedPacketList(userInfo)
                        val dialog: BaseDialog<Int> = RewardResultDialog(false, value)
                        dialog.showDialog(childFragmentManager, RewardResultDialog.getDialogTag())
                            .subscribeBy(onNext = { action: Int ->
                                if (action == RewardResultDialog.getActionDouble()) {
                                    // Called without a continuation, so the ad outcome is not
                                    // reported back to this flow.
                                    showDoubleRewardDialog()
                                }
                                cont.resume(false)
                            })
                    }
                })
            }
        }
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        // Observed with the fragment as owner. Every emission runs this block, but only the first
        // one starts the new-user flow.
        AppConfig.getUserInfoLiveData().observe(this, Observer<UserInfo> {
            Logger.info("AppConfig userInfoLiveData 执行")
            // When `rewardType` is not `"0"` and a user id exists, the click is posted and then
            // deferred until the button is laid out. `performClick` then runs the button's
            // listener, which opens the pre-reward flow.
            if (it.rewardType != "0") {
                LifecycleRunner.of(this).post(Runnable {
                    if (userId != null) {
                        binding.walkInc.walkRewardBtn.doOnLayout {
                            binding.walkInc.walkRewardBtn.performClick()
                        }
                    }
                })
            }

            if (!userInfoReady) {
                showNewUserFlow(Runnable {})
                updateRedPacketList(it)
            }
            // Set after the first-time branch, so later emissions skip it.
            userInfoReady = true
        })

        RewardShowManager.getInstance().getValueHolder().observe(viewLifecycleOwner, Observer<Float> {
            // The balance is shown with two decimals whenever the reward value holder changes.
            binding.walkInc.tvBalanceDate.text = formatFloat(it, 2)
        })

    }

    private fun loadData() {
    }

    private fun initClickListeners() {
        binding.walkInc.walkRewardBtn.setOnClickListener {
            // The flow is started before the click is tracked. Its end action is empty.
            showPreRewardDialog(Runnable {})
            StatisticsHelper.trackWalkRewardClick()
        }
        binding.suspensionContainer.setOnClickListener {
            showPreRewardDialog(Runnable {})
        }
        // Each step update animates the number text and the progress bar together.
        stepModel?.stepsLiveData?.observe(viewLifecycleOwner, Observer<Int> { step ->
            animateNumber(binding.walkInc.walkStepNumTv, step)
            animateProgress(step)
        })


        // An empty listener makes the top bar clickable, so touches on it are consumed and not
        // passed to views beneath.
        binding.topBar.setOnClickListener { }
    }

    private fun animateProgress(steps: Int) {
        // Float division. For example, 4500 steps against a 6000 target gives 75f, while 7000
        // steps gives about 116.7 and is clamped to 100 on the next line.
        val currentPercent = steps * 100f / StepModel.getTargetSteps()
        val percentage = if (currentPercent > 100f) 100f else currentPercent
        // Animates the `percentage` property of the progress view from the previous value, so the
        // bar continues from where it last stopped.
        ObjectAnimator.ofFloat(
            binding.walkInc.walkProgress,
            "percentage",
            lastPercent,
            percentage
        ).apply {
            duration = 1000
            start()
        }
        // Saved right away rather than when the animation ends, so an update that arrives
        // mid-animation starts from the previous target.
        lastPercent = percentage
    }

    private fun checkAppWidgetReward() {
        Logger.info("校验小组件 appWidgetSettingDone：${AppStore.instance.widgetSettingDone} appWidgetReward：${AppStore.instance.widgetSettingReward}")
        // The reward flag is set only once: when setup is done and no reward has been marked yet.
        // Later resumes then skip this branch.
        if (AppStore.instance.widgetSettingDone && !AppStore.instance.widgetSettingReward) {
            AppStore.instance.widgetSettingReward = true

        }
    }

    private fun animateNumber(textView: TextView, targetNumber: Int) {
        // Counts up from the number currently shown, or from 0 if the text is not an integer. For
        // example, "1200" to 1500 counts up over one second.
        val startNumber = textView.text.toString().toIntOrNull() ?: 0
        ValueAnimator.ofInt(startNumber, targetNumber).apply {
            duration = 1000
            addUpdateListener { textView.text = it.animatedValue.toString() }
            start()
        }
    }

    private fun updateRedPacketList(userInfo: UserInfo) {
        // Clearing and refilling in place keeps the list the adapter holds, instead of replacing
        // it.
        if (!taskViewModel.getTasks().isEmpty()) {
            taskViewModel.getTasks().clear()
        }
        taskViewModel.getTasks()
            .addAll(taskViewModel.buildTaskList(userInfo))
        redPacketAdapter.notifyDataSetChanged()
    }

    private fun observeSuspense() {
        suspenseAdapter.setListener(suspenseItemClickListener)

        // Only `Value` resources that carry a non-null config are used; other resource kinds are
        // ignored. Each such emission observes a new `LiveData` from `loadSuspenseData`.
        ConfigRepository.getInstance().getSuspenseConfig().observe(this, Observer<Resource<SuspenseConfig>> { resource ->
            resource?.let {
                (it as? Value<SuspenseConfig>)?.value?.let { item ->
                    taskViewModel.loadSuspenseData(item, suspenseAdapter).observe(this, Observer { list ->
                        if (list.isNotEmpty()) {
                            // Empty results add nothing, so existing suspense views stay as they
                            // are.
                            suspenseAdapter.addSuspenseViews(binding.walkInc.walkRootLyt, list)
                        }
                    })
                }
            }
        })
    }

    private fun initTaskGrid() {
        // The withdraw messages are set before the grid adapter gets its task list.
        binding.walkInc.taskViewModelList.setDatas(taskViewModel.generateWithdrawMessages())
        binding.walkInc.taskContainer.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = taskAdapter
        }
        taskAdapter.setList(taskViewModel.getTaskList())
    }

    // Pre-reward dialog followed by the remaining reward steps
    private fun showPreRewardDialog(pre: Runnable) {
        // Same order as the online red packet flow, without the receive step. The two steps that
        // return `true` pass straight through before the end action `pre` runs.
        val value = RewardShowManager.getInstance().getValue(false)
        runner(getCoroutineScope()) {
            setEndAction(pre)
            setTag(getDefaultTag())
            addStep(object : Runner.Step {
                override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                    val stepResult = Runner.StepResult(cont)
                    val dialog: BaseDialog<Int> = PreRewardDialog(value)
                    dialog.showDialog(childFragmentManager, PreRewardDialog.getDialogTag())
                        .subscribeBy(onNext = { stepResult.complete(it) })
                }
            })
            addStep(object : Runner.Step {
                override suspend fun execute(): Boolean {
                    return true
                }
            })
            addStep(object : Runner.Step {
                override suspend fun execute(): Boolean {
                    return true
                }
            })
        }
    }

    private fun showDoubleRewardDialog(continuation: Continuation<Boolean>? = null) {
        val value = RewardShowManager.getInstance().getValue(false)
        // Only the `REWARD` status resumes the continuation, with `true`. When no continuation is
        // given, nothing is resumed.
        AdManager.loadAdWithStatus("double_mfzs", childFragmentManager) { status: AdStatus ->
            if (status == AdStatus.REWARD) continuation?.resume(true)
        }
    }

    private fun showNewUserFlow(reward: Runnable) {
        // Registers three flows in order — newcomer, Weixin, then the award flow, which is given
        // the `clId` view — and then starts the manager.
        StatisticsHelper.trackNewUserFlow()
        LuckyNewUserManager.apply {
            getInstance().addFlow(NewcomerFlow(requireContext()))
            getInstance().addFlow(WeixinFlow(requireContext()))
            getInstance().addFlow(NewUserAwardFlow(requireActivity(), binding.walkInc.clId))
            getInstance().start()
        }
    }

}
