/*
 * Hosts a short-video feed widget and layers three reward flows over it: a spinning red packet
 * that pays out after three rounds, a timed treasure box, and a one-off new-user bonus. Each flow
 * sets redPacketType, opens its dialog through dialogManager, may play a rewarded ad through
 * AdDialogs, and then calls redPacketFlyEffect. When that animation ends, redPacketType decides
 * what restarts next. Balance changes go through requestUserAmount, which repaints the money view
 * with the server's result. initData must run first, because it assigns mIDPWidget and redPacket.
 */
package com.lc.main.view

import android.animation.Animator
import android.content.DialogInterface
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.lc.UserHandleType
import com.lc.main.vm.VideoMoneyHomeModel
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.base.binding.BindingFragment
import app.video.main.R
import app.ui.databinding3.BaseBinding
import app.logging3.VideoMoneyLog
import app.tracking.EventTracker
import app.video.store.AdCountStore
import app.video.util.DateUtils
import app.touch.TouchStateProvider
import app.reward.dialog.VideoRewardDialog
import app.reward.dialog.TimingBoxDialog
import app.reward.dialog.NewUserBenefitDialog
import app.reward.dialog.RewardToastDialog
import app.video.main.dp.DPHolder
import app.ad.reward.dialog.GateLauncher
import app.ad.presenter.state.AdEvent
import app.ad.presenter.request.AdRequest
import app.data.model.ResultCallback2 as ResultCallback
import app.sdk.helper.DebouncedClicks
import ad.dialog.AdDialogs
import ui.toast.ToastHelper
import app.launch.AppManager

@Route(path = "/video/money/home")
class VideoMoneyHomeFragment : BindingFragment<BaseBinding, VideoMoneyHomeModel>() {

    /**
     * One lazy instance is reused for every fly-in animation, and redPacketFlyEffect attaches a
     * new listener to it on each call.
     */
    private val rewardToastView by lazy { RewardToastDialog() }
    private val withdrawModel by lazy { VideoRewardDialog() }
    /**
     * Assigned only in initData, and only when AppManager.isAgreed() is false; otherwise it stays
     * uninitialised.
     */
    private lateinit var redPacket: TouchStateProvider

    private val dialogManager by lazy { GateLauncher(this) }
    private lateinit var mIDPWidget: IDPWidget  // 刷视频插件

    /**
     * Holds the pending delayed reward dialog from autoShowRewardDialog. It is cancelled when the
     * user opens a dialog by hand or the fragment pauses.
     */
    private var autoRewardJob: Job? = null
    /**
     * Set true when a cycle reward's animation ends, so the next completed round does not raise
     * cycleCount; the non-final branch of onTouchReleased clears it again.
     */
    private var cycleRewardPending = false
    /**
     * Records which reward flow is in progress; it is read only when the fly-in animation ends.
     */
    private var redPacketType = RED_PACKET_TYPE.NONE
    /**
     * True while the timing box dialog or its ad is active; autoShowRewardDialog schedules nothing
     * while it is set.
     */
    private var timingBoxOpen: Boolean = false

    private val timingModel by lazy { TimingBoxDialog() }

    /**
     * NONE is the starting value and falls into the empty branch of redPacketFlyEffect's listener.
     */
    enum class RED_PACKET_TYPE {
        NONE,
        NEW_USER_RED_PACKET,
        CYCLE_RED_PACKET,
        TIMING_RED_PACKET
    }

    /**
     * 处理红包转转完一圈的回调
     */
    private var redHubListener: TouchStateProvider.TouchStateListener? = object : TouchStateProvider.TouchStateListener {
        override fun onTouchStateChanged(progress: Int) {
            // The progress is kept in the companion object so that onResume can put the wheel back
            // where it was.
            rewardProgress = progress
        }

        override fun onTouchReleased() {
            VideoMoneyLog.logger.debug("转完一圈了")
            // If the previous round ended in a granted cycle reward, this release only restarts
            // counting and does not add a round.
            if (!cycleRewardPending) {
                cycleCount += 1
            }
            VideoMoneyLog.logger.debug("cycleNumber = $cycleCount")
            mBinding.ProgressRedHub.setCycleNumber("$cycleCount/3")

            // For example, three counted releases take cycleCount through 1, 2 and 3. At 3 the
            // wheel is reset, the count returns to 0 and the reward dialog is scheduled. The wheel
            // is not restarted here; it restarts when the reward animation ends.
            if (cycleCount == 3) {
                mBinding.ProgressRedHub.reset()
                cycleCount = 0

                EventTracker.logHomeVideoRedEnvelopeReady()
                autoShowRewardDialog()
            } else {
                cycleRewardPending = false
                mBinding.ProgressRedHub.resetRound()
                mBinding.ProgressRedHub.start()
            }
        }
    }

    /**
     * 显示视频奖励弹框
     */
    private fun showVideoRewardDialog() {
        // The positive button plays a rewarded ad. The negative button still grants
        // withdrawModel.reward without an ad. Both paths run the fly-in effect.
        dialogManager.launch(
            dialog = withdrawModel,
            fragmentManager = childFragmentManager,
            tag = "VideoRewardDialog",
            callback = { result ->
                VideoMoneyLog.logger.debug("展示VideoRewardDialog")

                when (result) {
                    DialogInterface.BUTTON_POSITIVE -> {  // 展示广告
                        AdDialogs.showAd(
                            adPosition = "lqhb_video",
                            fragmentManager = childFragmentManager,
                            callback = object : ResultCallback<AdEvent<AdRequest>> {
                                override fun accept(value: AdEvent<AdRequest>) {
                                    when {
                                        // Only REWARD grants money and ERROR shows a failure
                                        // toast; any other ad status is ignored.
                                        value.status == AdStatus.REWARD -> {
                                            EventTracker.logHomeVideoRedEnvelopeGetReward()

                                            redPacketFlyEffect()
                                            handleAdReward(value.value)
                                        }
                                        value.status == AdStatus.ERROR -> {
                                            // 广告错误
                                            ToastHelper.showResource(R.string.video_reward_failed)
                                        }
                                    }
                                }
                            }
                        )
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        redPacketFlyEffect()

                        VideoMoneyLog.logger.debug("redPacketFlyEffect Done!!!")
                        // The dialog's reward value is turned into text and sent as the amount to
                        // add.
                        requestUserAmount(withdrawModel.reward.toString())
                    }
                }
            }
        )
    }

    /**
     * 展示用户余额
     */
    private fun displayMoney(money: Float) {
        // Formats to three decimals, so 0.6f becomes "0.600". String.format uses the default
        // locale, so the decimal separator can differ.
        val formatMoney = String.format("%.3f", money)
        mBinding.GetMoneyView.setMoney(formatMoney)
    }

    /**
     * 激励视频发放奖励后，计算奖励金额并累计今日广告次数
     */
    private fun handleAdReward(addItem: AdRequest?) {
        // Run only after an ad reports REWARD. It derives the payout from the ad's priority, sends
        // it to the server and counts the ad toward today's total.
        viewModel.updateVideoCount()
        VideoMoneyLog.logger.debug("adItem = $addItem")
        val adItem = addItem
        // For example, priority 1200 gives 1.2, which halves to 0.6. The text "0.6" is then put
        // into configInfo and sent as the amount.
        val getRandomNum = adItem!!.priority / 1000.0f
        val getRandomNumResult = getRandomNum * 0.5f

        viewModel.configInfo.value = getRandomNumResult.toString()
        requestUserAmount(getRandomNumResult.toString())

        // The daily count lives in AdCountStore, and the money observer in initData resets it when
        // the server's lastTime falls on a new day.
        val todayAdCount = AdCountStore.getVideoAdCount()
        VideoMoneyLog.logger.debug("今日视频广告次数 = $todayAdCount")
        val newAdCount = todayAdCount + 1
        AdCountStore.setVideoAdCount(newAdCount)

        // The equality check makes the sign-in update fire only on the fifth ad of a day, not on
        // later ones.
        if (newAdCount == 5) {
            viewModel.updateUserInfo(UserHandleType.SIGN)

            EventTracker.logOneDayCheckInSuccess()
        }
    }

    /**
     * 请求后端：
     * 更新用户余额
     */
    private fun requestUserAmount(money: String) {
        // Each call registers another observer, tied to the view lifecycle, on whatever
        // addUserMoney returns.
        viewModel.addUserMoney(
            UserHandleType.AMOUNT, money
        ).observe(
            viewLifecycleOwner,
            Observer {
                VideoMoneyLog.logger.debug("更新用户信息 = $it")

                // A null amount is shown as 0.
                displayMoney(it.amount?.toFloat() ?: 0f)
            })
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun createViewModel(): VideoMoneyHomeModel =
        ViewModelProvider(this).get(VideoMoneyHomeModel::class.java)

    /**
     * 初始化抖音小组件实例
     */
    private fun initDrawWidget() {
        // Builds the feed widget from the shared DPHolder with an empty draw listener; initData
        // depends on mIDPWidget being set here.
        val dpHolder = DPHolder.instance
        val adSlotDraw = DPWidgetDrawParams.obtain()
            .adOffset(49)
            .searchLayoutTopMargin(30000)
            .hideClose(true, null)
            .listener(object : IDPDrawListener() {})
        mIDPWidget = dpHolder.buildDrawWidget(adSlotDraw)
    }

    companion object {
        /**
         * Companion fields are shared by every instance of the fragment, so round progress and
         * round count persist across fragment instances in the same process.
         */
        @Volatile
        private var rewardProgress = 0

        /**
         * 转圈次数
         */
        @Volatile
        private var cycleCount = 0
    }

    override fun initData() {
        initDrawWidget()
        // commitNow attaches the feed fragment synchronously, before the rest of the setup runs.
        childFragmentManager.beginTransaction().apply {
            add(R.id.fragment_tab_home, mIDPWidget.fragment)
        }.commitNow()

        Log.e("=====", "initView: ${AppManager.isAgreed()}")
        // When this is true, the reward views are hidden and the wheel's listener is never
        // attached, so completed rounds are never reported.
        if (AppManager.isAgreed()) {
            mBinding.GetMoneyView.visibility = View.GONE
            mBinding.ProgressRedHub.visibility = View.GONE
            mBinding.SmallTimingBoxView.visibility = View.GONE
        } else {
            redPacket = mBinding.ProgressRedHub
            redPacket.setUpdateTouchStateListener(redHubListener)
        }

        // 更新用户信息
        createViewModel().moneyLiveData.observe(viewLifecycleOwner, Observer {
            displayMoney(it.amount?.toFloat() ?: 0f)

            val number = it.isNew

            if (!AppManager.isAgreed()) {
                checkNewUserBenefit(number)
            }

            // The ad count resets only when the stored date and the server's lastTime fall on
            // different days. The new lastTime is stored either way.
            if (!DateUtils.isSameDay(AdCountStore.getLastDate(), it.lastTime)) {
                AdCountStore.setVideoAdCount(0)
                VideoMoneyLog.logger.debug("清空广告次数")
            }
            AdCountStore.setLastDate(it.lastTime)
        })

        mBinding.GetMoneyView.run {
            DebouncedClicks.setOnDebouncedInvokeListener(this) {
            }
        }

        mBinding.SmallTimingBoxView.run {
            DebouncedClicks.setOnDebouncedInvokeListener(this) {
                VideoMoneyLog.logger.debug("点击了定时宝箱")
                EventTracker.logHomeTimeBoxClick()
                redPacketType = RED_PACKET_TYPE.TIMING_RED_PACKET
                // The dialog's countdown starts from the time still left on the small box view.
                timingModel.startCountDown(mBinding.SmallTimingBoxView.leftTime)
                timingBoxOpen = true
                // Cancels any scheduled cycle dialog so it cannot open on top of the timing box.
                autoRewardJob?.cancel()

                dialogManager.launch(
                    dialog = timingModel,
                    fragmentManager = childFragmentManager,
                    tag = "TimingBoxDialog",
                    callback = { result ->
                        when (result) {
                            // Neutral and negative both close the box and try to schedule the
                            // cycle reward dialog again.
                            DialogInterface.BUTTON_NEUTRAL -> {
                                timingBoxOpen = false
                                autoShowRewardDialog()
                            }
                            DialogInterface.BUTTON_NEGATIVE -> {
                                VideoMoneyLog.logger.debug("定时宝箱点击关闭")
                                timingBoxOpen = false
                                autoShowRewardDialog()
                            }
                            DialogInterface.BUTTON_POSITIVE -> {
                                VideoMoneyLog.logger.debug("定时宝箱点击观看视频")
                                // The ad can report REWARD and then CLOSE. This flag suppresses
                                // the failure toast once a reward has been granted.
                                var rewardGiven = false
                                AdDialogs.showAd(
                                    adPosition = "lqbx_video",
                                    fragmentManager = childFragmentManager,
                                    callback = object : ResultCallback<AdEvent<AdRequest>> {
                                        override fun accept(value: AdEvent<AdRequest>) {
                                            when {
                                                value.status == AdStatus.REWARD -> {
                                                    EventTracker.logTimeBoxRewardPopGetAward()

                                                    redPacketFlyEffect()
                                                    handleAdReward(value.value)
                                                    timingBoxOpen = false
                                                    rewardGiven = true
                                                }
                                                value.status == AdStatus.CLOSE || value.status == AdStatus.ERROR -> {
                                                    timingBoxOpen = false
                                                    if (!rewardGiven) {
                                                        ToastHelper.showResource(R.string.video_reward_failed)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    }
                )
            }
        }

        mBinding.ProgressRedHub.run {
            DebouncedClicks.setOnDebouncedInvokeListener(this) {
                VideoMoneyLog.logger.debug("点击了转圈红包")
                VideoMoneyLog.logger.debug("rewardStatus = ${mBinding.ProgressRedHub.rewardStatus}")

                EventTracker.logHomeVideoRedEnvelopeClick()

                redPacketType = RED_PACKET_TYPE.CYCLE_RED_PACKET

                // rewardStatus gates the dialog; before the wheel is ready, a tap only shows a
                // "not ready" toast.
                if (mBinding.ProgressRedHub.rewardStatus) {
                    autoRewardJob?.cancel()
                    showVideoRewardDialog()
                } else {
                    ToastHelper.showResource(R.string.red_packet_not_ready)
                }
            }
        }
    }

    override fun initViews() {}

    override fun onDestroy() {
        super.onDestroy()
        redHubListener = null
    }

    override fun onPause() {
        super.onPause()
        VideoMoneyLog.logger.debug("onPause")
        // Pausing both views and cancelling the delayed dialog keeps a reward from opening while
        // the fragment is in the background.
        mBinding.ProgressRedHub.pause()
        mBinding.SmallTimingBoxView.pause()
        autoRewardJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        VideoMoneyLog.logger.debug("onResume")
        EventTracker.logAppHome()
        // A wheel that is already holding a ready reward is left as it is. Otherwise it resumes
        // from the saved rewardProgress.
        if (!mBinding.ProgressRedHub.rewardStatus) {
            mBinding.ProgressRedHub.setProgress(rewardProgress)
            mBinding.ProgressRedHub.start()
        }
        mBinding.SmallTimingBoxView.resume()
    }

    /**
     * Shows the cycle reward dialog 5 seconds later, but only when the wheel is ready and the
     * timing box is not open. Pausing or a manual tap cancels the job.
     */
    private fun autoShowRewardDialog() {
        VideoMoneyLog.logger.debug("指定展示刷视频奖励---${mBinding.ProgressRedHub.rewardStatus}")
        if (mBinding.ProgressRedHub.rewardStatus && !timingBoxOpen) {
            redPacketType = RED_PACKET_TYPE.CYCLE_RED_PACKET
            autoRewardJob = lifecycleScope.launch {
                delay(5000)
                showVideoRewardDialog()
            }
        }
    }

    private fun checkNewUserBenefit(uidStr: String?) {
        // Only the exact string "0" continues; null or any other value returns without showing a
        // dialog.
        if ("0" != uidStr) {
            return
        }
        redPacketType = RED_PACKET_TYPE.NEW_USER_RED_PACKET
        dialogManager.launch(
            dialog = NewUserBenefitDialog(),
            fragmentManager = childFragmentManager,
            tag = "NewUserBenefitDialog",
            callback = { result ->
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    redPacketFlyEffect()
                    // A fixed amount is granted only on the positive button; any other result
                    // grants nothing.
                    requestUserAmount("8.8")
                }
            }
        )
    }

    private fun redPacketFlyEffect() {
        VideoMoneyLog.logger.debug("红包飞入动画开始")
        dialogManager.launch(
            dialog = rewardToastView,
            fragmentManager = childFragmentManager,
            tag = "RewardToastDialog",
            callback = {}
        )

        // The listener is attached after launch and replaces the one from the previous call, so it
        // always reads the current redPacketType.
        rewardToastView.setToastListener(object : RewardToastDialog.ToastListener {
            override fun onAnimationEnd(animation: Animator) {
                VideoMoneyLog.logger.debug("rpType = $redPacketType")
                VideoMoneyLog.logger.debug("红包飞入动画结束")

                when (redPacketType) {

                    RED_PACKET_TYPE.NEW_USER_RED_PACKET -> {
                        // Marks the user as no longer new once the bonus animation has finished.
                        viewModel.updateUserInfo(UserHandleType.OLD)
                    }
                    RED_PACKET_TYPE.CYCLE_RED_PACKET -> {
                        // Restarts the wheel and flags that the next completed round should not be
                        // counted.
                        cycleRewardPending = true
                        mBinding.ProgressRedHub.start()
                    }
                    RED_PACKET_TYPE.TIMING_RED_PACKET -> {
                        // Stops the box timers, then tries to schedule the cycle reward if the
                        // wheel is ready.
                        mBinding.SmallTimingBoxView.pause()
                        timingModel.cancelTimer()
                        autoShowRewardDialog()
                    }
                    else -> {
                    }
                }
            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
    }
}
