/*
 * Runs a scratch-card screen. A tap on the scratch button, allowed only when an ad slot is ready,
 * loads a Lottie composition, picks an image folder from the view model's random roll and plays
 * it. When the animation ends, the view model is told of the click, and its LiveData amounts for
 * gold, red packet and gift bag each open a dialog through one shared GateLauncher. After a dialog
 * closes, the reward icon flies to the header wallet and the gauge animates from the last stored
 * value to GaugeController's current value. The view model is scoped to the activity, so its state
 * outlives this fragment.
 */
package com.mc.cpyr.module_mirorio.view.fragment

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit

import app.game.core.mirorio.R
import app.game.core.mirorio.databinding.MirorioBinding
import app.game.reward.viewmodel.AwardViewModel
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import app.ad.reward.dialog.GateLauncher
import app.game.core.common.dialog.GoldRewardDialogHelper
import app.game.core.common.dialog.MultiplierDialog
import app.ad.reward.dialog.RewardAdFragment
import app.game.core.common.dialog.RewardDialog
import app.core.util.common.misc.LotteryDispatcher
import app.core.util.common.misc.LottieOverlay
import app.core.util.common.misc.SoundPlayer
import app.core.util.common.misc.ViewHelper
import app.core.util.common.misc.ViewTransitioner
import app.animation.lifecycle.LifecycleAnimator
import app.animation.lifecycle.AnimationFactory as LifecycleAnimatorBuilder
import app.animation.lifecycle.AnimationEvent as ViewState
import app.game.reward.GaugeController
import app.core.util.common.helper.AnimUtils
import app.ad.dialog.AdManager
import app.game.core.common.adslot.AdSlot
import app.game.core.common.tracking.ScratchTracker
import app.util.text.codec.strings.StringDecoder as StringCodec
import app.util.text.codec.strings.StringDecoder
import app.fragment.router.AppContext
import app.sdk.base.lottie.rx.LottieLoadObservable
import app.sdk.base.lottie.rx.LottieLoadRequest

import kit.screen.density.DensityUtil

/**
 * 刮刮乐
 */
@Route(path = "/mirorio/pages/home")
class MirorioFragment : BindingFragment<MirorioBinding>() {
    /**
     * Holds the last target passed to animateProgress, so the next gauge animation starts where
     * the previous one ended; after targets 0.3 then 0.5, the second run goes from 0.3 to 0.5.
     */
    private var progressValue: Float = 0f
    /**
     * Written only by the toggle switch; when true, the end of revealScratchView and a video ad
     * that does not return RESULT_OK press the scratch button again.
     */
    private var pendingAutoClick: Boolean = false
    /**
     * Built with NewInstanceFactory on the activity's provider, so AwardViewModel needs a
     * no-argument constructor and is shared with anything else using that activity's provider.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AwardViewModel::class.java)
    }

    /**
     * Created lazily because it takes the fragment itself; every reward dialog goes through this
     * one launcher.
     */
    private val dialogHelper by lazy { GateLauncher(this) }
    /**
     * Stays null until initViews builds it; the safe call in animateProgress skips the animation
     * while it is null.
     */
    private var rewardAnimator: LifecycleAnimator? = null
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MirorioBinding {
        return MirorioBinding.inflate(inflater, container, false)
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun initViews() {
        ScratchTracker.onPageCreated()
        binding.content.setViewModel(viewModel)
        // Each history emission restarts the marquee with the whole list.
        viewModel.getHistory().observe(this, object : Observer<ArrayList<String>> {
            override fun onChanged(it: ArrayList<String>) {
                binding.content.marqueeView.startWithList(it)
            }
        })
        viewModel.getLoading().observe(this, Observer<Boolean> {})
        // Each award type triggers an ad load; the award is recorded only when the ad reports
        // CLOSE, an error shows a message, and all other statuses are ignored.
        viewModel.getAwardType().observe(this, object : Observer<GameAwardType> {
            override fun onChanged(type: GameAwardType) {
                AdManager.loadAdWithStatus(StringCodec.decode(byteArrayOf(), 110), childFragmentManager) { status ->
                    when (status) {
                        AdStatus.CLOSE -> viewModel.recordAward(type)
                        AdStatus.ERROR -> ViewHelper.showMessage(getString(R.string.ad_error))
                        else -> {}
                    }
                }
            }
        })
        // Gold amounts go through a video ad first, while red packet and gift bag amounts open
        // their dialogs directly.
        viewModel.getGoldAmount().observe(this, object : Observer<Float> {
            override fun onChanged(value: Float) {
                handleRewardResult(value)
            }
        })
        viewModel.getRedPacketAmount().observe(this, object : Observer<Float> {
            override fun onChanged(it: Float) {
                showRewardAd(it)
            }
        })
        viewModel.getGiftBagAmount().observe(this, object : Observer<Float> {
            override fun onChanged(it: Float) {
                showRewardDialog(it)
            }
        })

        binding.content.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            pendingAutoClick = isChecked
        }

        // Only a finished animation updates the wallet; its label is parsed as a float, and a null
        // or unparseable label writes 0.
        rewardAnimator = LifecycleAnimatorBuilder()
            .createAnimation(this@MirorioFragment, AnimType.VALUE) { state ->
                state.observe(this@MirorioFragment, object : Observer<ViewState> {
                    override fun onChanged(it: ViewState) {
                        if (it.isFinished) {
                            binding.header.setWalletBalance(it.label?.toFloatOrNull() ?: 0f)
                        }
                    }
                })
            }
        // The listener disables the button while the scratch animation plays and reports the click
        // to the view model when it ends.
        binding.content.lottieView.addAnimatorListener(animatorListener)
        // throttleFirst keeps only the first tap in each one-second window, so a double tap cannot
        // start two loads.
        binding.content.scratchButton.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy {
                // Without a ready ad slot the tap shows a toast and stops; no animation starts and
                // the view model is not called.
                if (!isAdReady()) {
                    Toast.makeText(requireContext(), getString(R.string.ad_not_ready), Toast.LENGTH_SHORT).show()
                    return@subscribeBy
                }
                LottieLoadObservable(
                    LottieLoadRequest(
                        StringDecoder.decode(byteArrayOf(), 146),
                        StringCodec.decode(byteArrayOf(), 210)
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy {
                        // Runs on the main thread because of the observeOn above, which the view
                        // calls below need.
                        ScratchTracker.onScratchStarted()
                        oOooooo.ooOO0oO.oOooooo0.ooO0Oo0O_2.oOoOO00O(requireContext())
                        // 按卡片类型切换动画图片目录
                        when (viewModel.rollRandomCount()) {
                            // A roll outside 0 to 4 matches no branch and leaves the folder from
                            // the previous scratch in place.
                            0 -> binding.content.lottieView.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 29))
                            1 -> binding.content.lottieView.setImageAssetsFolder(StringCodec.decode(byteArrayOf(), 110))
                            2 -> binding.content.lottieView.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 125))
                            3 -> binding.content.lottieView.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 162))
                            4 -> binding.content.lottieView.setImageAssetsFolder(StringCodec.decode(byteArrayOf(), 174))
                        }
                        // The assets folder is set before the composition is attached so the
                        // animation's images are taken from the chosen folder.
                        binding.content.lottieView.setComposition(it)
                        binding.content.lottieView.playAnimation()
                    }
            }

        binding.header.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {

            // The activity is finished before the broadcast is sent; the broadcast uses the
            // application context, which stays valid after finish.
            override fun onWalletClick() {
                requireActivity().finish()
                LocalBroadcastManager.getInstance(AppContext.application)
                    .sendBroadcast(Intent(StringCodec.decode(byteArrayOf(), 51)))
            }

            override fun onBackClick() {
                requireActivity().finish()
            }
        })
        positionRewardButton()
        resetScratchState()
    }

    private fun isAdReady(): Boolean {
        return AdSlot.isReady()
    }

    private val animatorListener = object: Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.content.scratchButton.isEnabled = false
        }


        // The button is re-enabled and the click reported first, then the animation is paused and
        // rewound to progress 0 so the next tap plays from the start.
        override fun onAnimationEnd(animation: Animator) {
            binding.content.scratchButton.isEnabled = true
            viewModel.onSpinClicked(binding.content.scratchButton)
            binding.content.lottieView.pauseAnimation()
            binding.content.lottieView.setProgress(0f)
        }



        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }
    /**
     * Red packet amounts open RewardDialog; when it closes, the icon flies to the wallet and the
     * gauge is re-animated.
     */
    private fun showRewardAd(it: Float) {
        dialogHelper.launch(
            RewardDialog.create(it),
            parentFragmentManager,
            StringCodec.decode(byteArrayOf(), 28)
        ) {
            revealScratchView()
            resetScratchState()
        }
    }

    /**
     * Opens a video ad with argument 5; RESULT_OK leads to the gold dialog and the wallet
     * animation, while any other result skips the reward, optionally presses the button again, and
     * still resets the gauge.
     */
    private fun handleRewardResult(value: Float) {
        // 首先播放视频广告
        dialogHelper.launch(
            RewardAdFragment.newInstance(5),
            parentFragmentManager,
            StringCodec.decode(byteArrayOf(), 25)
        ) { result ->
            // 视频广告完成回调
            if (result == Activity.RESULT_OK) {
                // 广告完成，显示最终奖励
                dialogHelper.launch(
                    GoldRewardDialogHelper.create(value),
                    parentFragmentManager,
                    StringDecoder.decode(byteArrayOf(), 21)
                ) {
                    revealScratchView()
                    resetScratchState()
                }
            } else {
                if (pendingAutoClick) {
                    binding.content.scratchButton.performClick()
                }
                resetScratchState()
            }
        }
    }

    /**
     * The layout listener removes itself on its first call, so the overlay is attached once, using
     * the width from that first layout; a 300 px button at density 2 gives an x offset of 150
     * minus 80 = 70 px and a y offset of 20 px.
     */
    private fun positionRewardButton() {
        binding.content.scratchButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                scratchHelper.attachView(binding.content.rootLayout, binding.content.scratchButton,
                    (binding.content.scratchButton.width / 2) - (DensityUtil.dp2px(requireActivity(), 40)),
                    DensityUtil.dp2px(requireActivity(), (10))
                )
            }
        })
        // The zoom animation starts at once and does not wait for the layout callback.
        AnimUtils.zoomAnimate(binding.content.scratchButton, this)
    }

    private fun animateProgress(
        b: Float,
        target: Float) {
        // The target is stored before the animation starts, so the next call starts from it even
        // if this 1000 ms run is cut short.
        this.progressValue = target
        rewardAnimator?.start(binding.content.rewardIcon, 1000L, b, target)
    }

    private fun resetScratchState() {
        // Called at the end of initViews and after every reward path, each time also playing a
        // sound.
        animateProgress(progressValue, GaugeController.instance.getValue())
        SoundPlayer.play(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the SCRATCH model is set again after returning from another
        // screen.
        LotteryDispatcher.setCurrentModel(Model.SCRATCH)
    }

    /**
     * Makes the icon visible, animates it from the container toward the header's wallet view with
     * a count of 4, then hides it with INVISIBLE so it keeps its layout space.
     */
    private fun revealScratchView() {
        if (binding.content.rewardIcon.visibility != View.VISIBLE) {
            binding.content.rewardIcon.visibility = View.VISIBLE
        }

        ViewTransitioner.animateMultiple(
            binding.animationContainer, binding.content.rewardIcon, binding.header.getWalletView(), 4,
            object : ViewTransitioner.AnimationListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.content.rewardIcon.setVisibility(View.INVISIBLE)
                    // Auto-scratch waits for the fly animation to finish, so the next tap never
                    // overlaps it.
                    if (pendingAutoClick) {
                        binding.content.scratchButton.performClick()
                    }
                }

                override fun update(t: Float) {

                }

            })
    }

    /**
     * Gift bag amounts open MultiplierDialog, followed by the same wallet animation and gauge
     * reset as the other rewards.
     */
    private fun showRewardDialog(it: Float) {
        dialogHelper.launch(
            MultiplierDialog.create(it),
            parentFragmentManager,
            StringDecoder.decode(byteArrayOf(), 174)
        ) {
            revealScratchView()
            resetScratchState()
        }
    }

    /**
     * Created on first use, which happens in the scratch button's first layout callback.
     */
    private val scratchHelper by lazy { LottieOverlay() }
}
