/*
 * Renders a walking dashboard card behind the WalkView interface. The constructor inflates a
 * data-bound layout into this RelativeLayout, and a host then pushes step, distance, calorie and
 * gold values through the interface methods. bindFragment must be called after construction to
 * wire clicks, the scroll-driven title fade and the goal dialog, which needs the supplied
 * FragmentManager. Steps reach the screen two ways: updateStepProgress turns a raw count into a
 * capped percentage for the progress view, while animateStepNumber counts the header text toward
 * the new number.
 */
package app.walk.stepcard

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import app.walk.home.contract.view.WalkView
import app.walk.home.ui.R
import app.ui.binding3.WalletLayoutBinding
import app.step.dialog.SetStepDialog

import app.base.common.core.storage.kv.KeyValueStore
import app.logging.LogManager
import app.fragment.router.AppContext as AppContextProvider
import app.action.dispatch.ActionRunner
import app.core.util.common.misc.SpanFormatter
import app.core.util.common.misc.FlightAnimator
import app.web.launcher.WebDialogLauncher
import app.progress.model.StepProvider
import app.launch.ReportDispatcher as EventReporter
import app.launch.AppManager as UserAgreement
import app.sdk.helper.RouteHelper
import app.rpg.common.navigate

import io.reactivex.rxjava3.kotlin.subscribeBy as oOoooO0

class StepCardView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), WalkView {
    @SuppressLint("ObjectAnimatorBinding")
    override fun updateStepProgress(value: Int) {
        // Computes the percentage of StepProvider.dailyGoal in float math, so 2500 of 10000 gives
        // 25.0 rather than an integer-truncated value.
        val step = value.toFloat() * 100f / StepProvider.dailyGoal
        LogManager.info(
            "步数值1:" + step + ",获取步数值:" + value + ",最大值" + StepProvider.dailyGoal
        )
        // Caps the percentage at 100, e.g. 12000 steps against a 10000 goal gives 120, shown as
        // 100; values at or below 100 pass through unchanged.
        val progress = if (step > 100f) {
            100f
        } else {
            step
        }
        // The progress view animates to the capped percentage over 1000 ms.
        binding.viewModel.progressView.animateProgress(progress, 1000)
        LogManager.info(
            "步数值:获取步数值:" + value + ",最大值" + StepProvider.dailyGoal
        )
    }

    /**
     * The text the label keeps is the SpanFormatter result, which styles the unit suffix at size
     * 10 in a fixed color; the label is also set to GONE here.
     */
    override fun setStepCount(step: String) {
        binding.viewModel.captionOne.also {
            it.visibility = View.GONE
            it.text = step + "步"
            it.text = SpanFormatter.styleFirstFull(
                "$step" + "步",
                "步",
                10,
                Color.parseColor("#233050"),
                false
            )
        }
    }

    /**
     * Same pattern as setCalories below: the label keeps the SpanFormatter result, which styles
     * the numeric part at size 20 with the flag set to true.
     */
    override fun setKilometer(kilometer: String) {
        binding.viewModel.labelOne.also {
            it.text = "行走$kilometer" + "公里"
            it.text = SpanFormatter.styleFirstFull(
                "行走$kilometer" + "公里",
                "$kilometer",
                20,
                Color.parseColor("#5230CE"),
                true
            )
        }
    }

    override fun setCalories(calories: String) {
        binding.viewModel.labelTwo.also {
            it.text = "消耗$calories" + "卡路里"
            it.text = SpanFormatter.styleFirstFull(
                "消耗$calories" + "卡路里",
                "$calories",
                20,
                Color.parseColor("#5230CE"),
                true
            )
        }
    }

    /**
     * Always reports title type 0 for this card.
     */
    override fun getTitleType(): Int {
        return 0
    }


    fun setWrite(white: Boolean) {

    }

    fun setBlack(black: Boolean) {
    }

    override fun setGoalStep(step: Int) {
    }

    override fun setHealthData(data: List<Any>) {
    }

    override fun setHistoryData(data: List<Any>) {
    }

    @SuppressLint("NewApi")
    fun bindScrollListener() {
        // Maps scroll height to the title background's opacity so the header fades in as the
        // content scrolls.
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            LogManager.info(
                "滑动:高度1=$scrollY"
            )
            if (scrollY in 0..310) {
                LogManager.info(
                    "滑动:高度2=$scrollY"
                )
                // mutate() lets the alpha change stay on this drawable instead of on others that
                // share its state; alpha is scrollY / 4 in integer division, e.g. 200 gives 50 and
                // 310 gives 77.
                binding.contentLayout.background.mutate().alpha = (scrollY / 4)
            } else if ((scrollY ?: 0) >= 311) {
                LogManager.info(
                    "滑动:高度3=$scrollY"
                )
                // Any scroll from 311 on makes the background fully opaque.
                binding.contentLayout.background.mutate().alpha = (255)
            }
        }
    }

    override fun setUserGold(gold: Int) {
        binding.walletView.setUserGold(gold);
    }


    /**
     * Exposes the binding's progress container as the root that callers of WalkView attach
     * children to.
     */
    override val childRootLyt: RelativeLayout
        get() = binding.viewModel.progressContainer

    private val binding: WalletLayoutBinding

    init {
        // Inflates with attachToRoot true, so the layout becomes this view's child; every method
        // reads binding, and this init block assigns it before any of them can run.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.wallet_layout,
            this,
            true
        )
    }

    /**
     * These listeners are stateless singletons shared by all instances, and they navigate with
     * AppContextProvider.context rather than the clicked view's context.
     */
    object MorningSignInClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            EventReporter.reportEvent("Z_home_morning_click")
            navigate(AppContextProvider.context, "/new/morning/page/signIn")
        }
    }

    object SleepClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            EventReporter.reportEvent("Z_home_sleep_click")
            navigate(AppContextProvider.context, "/new/sleep/page/new_home")
        }
    }

    object SportsClockClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            EventReporter.reportEvent("Z_home_sportsclock_click")
            navigate(AppContextProvider.context, "/new/movement/page/new/home")
        }
    }

    object BodyDataClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            EventReporter.reportEvent("Z_home_bodydata_click")
            navigate(AppContextProvider.context, "/new/body/page/new/home")
        }
    }

    /**
     * Unlike the listeners above, this one and the three below navigate without reporting an
     * event.
     */
    object StepPageClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            navigate(AppContextProvider.context, "/new/steep/page/new/home")
        }
    }

    object WalkArticleClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            navigate(AppContextProvider.context, "/new/walk/article/page/walk")
        }
    }

    object DailyLifeClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            navigate(AppContextProvider.context, "/new/daily/life/article/page/life")
        }
    }

    object NecessitiesClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            navigate(AppContextProvider.context, "/new/necessities/life/article/page/necessities")
        }
    }

    override fun refreshCard() {
        // Passes the title bar, the card's icon image and the wallet's icon view to
        // FlightAnimator, with 5 and null as its last arguments.
        FlightAnimator.flyBurst(binding.titleBar, binding.iconImage, binding.walletView.getIconView(), 5, null)
    }

    override fun bindFragment(fragmentManager: FragmentManager) {
        // The banner is made visible only when UserAgreement.isAgreed() is true; otherwise it
        // keeps the visibility the layout gives it.
        if (UserAgreement.isAgreed()) {
            binding.bannerImage.visibility = View.VISIBLE
        }
        //标题栏背景随滚动渐变
        bindScrollListener()
        // Sets the header's starting alpha to 0, matching a scroll offset of 0, before any scroll
        // event arrives.
        binding.contentLayout.background.mutate().alpha = 0

        binding.bannerImage.setOnClickListener {
            RouteHelper.openPage(context)
        }

        binding.walletView.setOnClickListener {
            // The wallet action runs first, then the web dialog opens.
            ActionRunner.onWalletClicked()
            WebDialogLauncher.showWebDialog(context)
        }
        binding.viewModel.iconOne.setOnClickListener(MorningSignInClickListener)
        binding.viewModel.iconTwo.setOnClickListener(SleepClickListener)
        binding.viewModel.iconThree.setOnClickListener(SportsClockClickListener)
        binding.viewModel.iconFour.setOnClickListener(BodyDataClickListener)
        binding.viewModel.iconFive.setOnClickListener(StepPageClickListener)
        // The goal label reads the stored MAX_STEP value, defaulting to 10000, and shows it on a
        // second line.
        val maxstep = KeyValueStore.getInt("MAX_STEP", 10000)
        binding.viewModel.labelThree.setText("目标步数\n$maxstep")
        binding.viewModel.captionTwo.setOnClickListener {
            val setTargetStepDialog = SetStepDialog()
            // Each click builds a new dialog and subscribes to its result; only the label is
            // updated here, while the progress percentage keeps using StepProvider.dailyGoal.
            setTargetStepDialog.showForResult(fragmentManager, "SetTargetStepDialog").oOoooO0 { maxStep ->
                binding.viewModel.labelThree.setText("目标步数\n$maxStep")
            }
        }
        binding.viewModel.iconSix.setOnClickListener(WalkArticleClickListener)
        binding.viewModel.iconSeven.setOnClickListener(DailyLifeClickListener)
        binding.viewModel.iconEight.setOnClickListener(NecessitiesClickListener)
    }


    override fun animateStepNumber(stepCount: Int) {
        // Starts from the header's current number, or 0 when the text does not parse as an Int,
        // e.g. header "500" and stepCount 800 counts up from 500 to 800.
        val animator = ValueAnimator.ofInt(
            binding.viewModel.headerTitle.text.toString().toIntOrNull() ?: 0,
            stepCount
        )
        // Uses the same 1000 ms duration as the progress animation.
        animator.duration = 1000
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            binding.viewModel.headerTitle.text = animatedValue.toString()
        }
        animator.start()
    }


}
