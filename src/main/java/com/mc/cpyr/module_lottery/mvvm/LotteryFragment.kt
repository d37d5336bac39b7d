/*
 * Runs a prize wheel screen: it loads lottery info into a shared view model, spins the dial to the
 * prize the view model returns, then shows a reward dialog and animates the gold total. A start
 * click asks the view model for a result. The result observer spins the dial through a rotation
 * animator. When that animator pauses, the fragment picks a dialog for the prize, sometimes after
 * a rewarded video. Closing a dialog plays a coin-fly animation and refreshes the gold counter.
 * With auto lottery on, that animation ends by clicking start again, so spins chain with no user
 * input.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.app.core.common.account.UserManager
import app.ad.dialog.AdManager
import com.app.core.common.base.BaseFragment
import app.common.base.BaseViewModel
import app.game.reward.GaugeController
import com.app.core.common.dialog.BonusRewardDialog
import com.app.core.common.dialog.DialogHelper
import com.app.core.common.dialog.DoubleRewardDialog
import com.app.core.common.dialog.ExtraSpinDialog
import app.ad.reward.dialog.GoldRewardDialog
import com.app.core.common.stat.event.LotteryStat
import com.app.core.common.utils.ModelTracker
import app.core.util.common.misc.SoundPlayer
import app.core.util.common.helper.ToastUtils as ToastUtil
import app.animation.lifecycle.AnimationFactory as AnimBuilder
import app.animation.lifecycle.LifecycleAnimator as AnimController
import app.animation.lifecycle.AnimationEvent as AnimState
import app.core.util.common.misc.FlightAnimator as GoldFlyAnimator
import app.core.util.common.misc.ViewTransitioner.AnimationListener as GoldFlyListener
import com.app.core.lottery.R
import com.app.core.lottery.databinding.FragmentLotteryBinding
import com.app.core.lottery.mvvm.model.LotteryInfo
import com.app.core.lottery.mvvm.view.adapter.PrizeAdapter
import com.app.core.lottery.mvvm.viewmodel.LotteryViewModel
import app.fragment.router.AppContext
import com.base.lib.core.ext.android.toast.showToast
import app.logging.LogManager as LogFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.net.api.model.lottery.LotteryResult

import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit

@Route(path = "/lottery/dial")
class LotteryFragment : BaseFragment<FragmentLotteryBinding>() {

    /**
     * Lazily created DialogHelper that shows each reward dialog on the parent fragment manager and
     * reports how the dialog closed through a callback.
     */
    private val dialViewModel by lazy {
        DialogHelper(this)
    }

    /**
     * Scoped to the host activity, so other fragments in the same activity get this same
     * LotteryViewModel; NewInstanceFactory needs a no-argument constructor.
     */
    private val lotteryViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(LotteryViewModel::class.java)
    }
    /**
     * Drives the dial spin. Its paused event is what triggers the prize dialog, so it is only
     * usable between onFirstLoad and onDestroyView.
     */
    private var rotationAnimator: AnimController? =
        null
    private var prizeAdapter: PrizeAdapter? =
        null
    /**
     * Latest result from the view model, kept so the rotation observer can act on it once the dial
     * stops; null until the first spin.
     */
    private var lotteryData: LotteryResult<Any>? =
        null
    /**
     * Counts spins that reached the running state; it resets only when it equals 5 at a pause.
     */
    private var clickCount = 0
    /**
     * Last target given to the gold value animator; the next refresh starts counting from here,
     * and it starts at 0.
     */
    private var currentAngle: Float = 0F
    /**
     * Resting dial angle within one turn after the last spin, used as the start of the next
     * rotation.
     */
    private var lastAngle: Float = 0F
    private var valueAnimator: AnimController? =
        null
    /**
     * Prizes that item clicks index into by adapter position; it is replaced by both the info and
     * prize-list observers.
     */
    private var prizeList = mutableListOf<LotteryInfo.Prize>()

    override fun obtainViewModel(): BaseViewModel = lotteryViewModel

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentLotteryBinding {
        return FragmentLotteryBinding.inflate(inflater, group, false)
    }

    /**
     * Registers every observer and listener once, in this order, after starting the info load and
     * banner ad; each observer is bound to this fragment's lifecycle.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        lotteryViewModel.loadLotteryInfo()
        showBannerAd()
        rotationAnimator =
            AnimBuilder().createAnimation(
                this,
                AnimType.ROTATION
            ) { provider ->
                provider.observe(
                    this,
                    object : Observer<AnimState> {
                        override fun onChanged(value: AnimState) {
                            // A running event marks one spin started; the pause that follows is
                            // treated as the dial having landed.
                            if (value.isRunning) {
                                getLogger().debug(StringDecoder.decode(byteArrayOf(), 204))
                                clickCount++
                            } else if (value.isPaused) {
                                getLogger().debug(TextDecoder.decode(byteArrayOf(), 61))
                                // every fifth spin is followed by a rewarded video
                                if (clickCount == 5) {
                                    clickCount = 0
                                    // On the fifth spin the result is handled only on CLOSE;
                                    // SHOW_SUCCESS just records the show, ERROR only toasts, and
                                    // other statuses do nothing.
                                    showRewardAd {
                                        when (it) {
                                            AdStatus.SHOW_SUCCESS -> {
                                                ModelTracker.onRewardVideoShow()
                                            }
                                            AdStatus.CLOSE -> {
                                                lotteryData?.let {
                                                    handleSpinResult(it.getPrize(), GaugeController.instance.step())
                                                }
                                            }
                                            AdStatus.ERROR -> {
                                                ToastUtil.showShortToast(getString(R.string.ad_error_tip))
                                            }
                                            else -> {

                                            }
                                        }
                                    }
                                } else {
                                    // On other spins the result dialog opens at once; if no result
                                    // has arrived yet, nothing happens.
                                    lotteryData?.let {
                                        handleSpinResult(it.getPrize(), GaugeController.instance.step())
                                    }
                                }
                            }
                        }
                    })
            }

        // Animates the gold figure; only the finished event writes to the wallet, parsing its
        // label as a float and using 0 if that fails.
        valueAnimator =
            AnimBuilder().createAnimation(
                this,
                AnimType.VALUE
            ) { value ->
                value.observe(this, object :
                    Observer<AnimState> {
                    override fun onChanged(value: AnimState) {
                        if (value.isFinished) {
                            binding.walletView.setUserGold(value.label?.toFloatOrNull() ?: 0F)
                        }
                    }
                })
            }

        // Tapping the wallet sends a local broadcast inside the app instead of opening anything
        // here.
        binding.walletView.setOnClickListener {
            LocalBroadcastManager.getInstance(AppContext.context)
                .sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 41)))
        }

        // Each info emission sets the residue view's counts and auto switch, then rebuilds the
        // prize grid with a new adapter.
        lotteryViewModel.getLotteryInfo().observe(this, object : Observer<LotteryInfo> {
            override fun onChanged(value: LotteryInfo) {
                binding.dialLayout.residueDegreeView.autoNum = value.getAutoNum()
                binding.dialLayout.residueDegreeView.autoLottery = value.getAutoLottery()
                prizeList = value.getPrizes()
                setupPrizeList(value.getPrizes())
            }
        })

        // Updates only the remaining auto count, without touching the switch or the prize grid.
        lotteryViewModel.getAutoNum().observe(this, object : Observer<Int> {
            override fun onChanged(value: Int) {
                binding.dialLayout.residueDegreeView.autoNum = value
            }

        })

        // Swaps in the new list and redraws the current adapter.
        lotteryViewModel.getPrizeList().observe(
            this,
            object : Observer<MutableList<LotteryInfo.Prize>> {
                override fun onChanged(value: MutableList<LotteryInfo.Prize>) {
                    prizeList = value
                    prizeAdapter?.notifyDataSetChanged()
                }
            })

        // Stores the result before rotating, because the rotation observer reads lotteryData when
        // the spin pauses.
        lotteryViewModel.getLotteryResult().observe(this, object : Observer<LotteryResult<Any>> {
            override fun onChanged(value: LotteryResult<Any>) {
                getLogger().debug(StringDecoder.decode(byteArrayOf(), 158) + value.getPrize())
                lotteryData = value
                rotateToPrize(value.getPrize(), binding.dialLayout.dialImage)
            }

        })

        // Writes the switch state into the shared LotteryInfo and saves it; if the info has not
        // loaded, only the save runs.
        binding.dialLayout.residueDegreeView.setSwitchListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            lotteryViewModel.getLotteryInfo().value?.setAutoLottery(isChecked)
            lotteryViewModel.saveLotteryInfo()
        })

        // throttleFirst drops clicks within one second of an accepted one; performClick from auto
        // lottery passes through the same gate.
        binding.dialLayout.startButton.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (isUserLoggedIn()) {
                    // The guide overlay is hidden on the first accepted spin and stays hidden.
                    if (binding.dialLayout.guideView.visibility == View.VISIBLE) {
                        binding.dialLayout.guideView.visibility = View.GONE
                    }
                    lotteryViewModel.startLottery()
                } else {
                    requireContext().showToast(getString(R.string.login_tip))
                }
            })

        // Every change to the gauge value refreshes the gold display, on top of the refreshGold
        // calls made when dialogs close.
        GaugeController.instance
            .valueHolder
            .observe(
                this,
                object : Observer<Float> {
                    override fun onChanged(value: Float) {
                        refreshGold()
                    }

                })
    }

    /**
     * Animates the gold from the last target to the gauge's current value and plays a sound, so
     * each call advances currentAngle.
     */
    private fun refreshGold() {
        animateToAngle(currentAngle, GaugeController.instance.getValue())
        SoundPlayer.play(requireContext())
    }

    private fun getLogger(): LogFactory.Logger =
        LogFactory.getLogger(LotteryFragment::class.java.simpleName)

    private fun showBannerAd() {
        AdManager.showAd(
            TextDecoder.decode(byteArrayOf(), 107),
            binding.dialLayout.adContainer,
            this
        ) {
        }
    }

    /**
     * Passes every ad status straight to the caller, which decides what happens on success, close
     * or error.
     */
    private fun showRewardAd(callback: (adStatus: AdStatus) -> Unit) {
        AdManager.loadAdWithStatus(
            StringDecoder.decode(byteArrayOf(), 230),
            childFragmentManager
        ) { adStatus ->
            callback(adStatus)
        }
    }


    override fun initView() {
        LotteryStat.onPageShow()
        binding.setViewModel(lotteryViewModel)
    }

    /**
     * Each target angle is 4 full turns plus the landing angle, for example 1755 = 4 × 360 + 315.
     * Storing that remainder as lastAngle makes the next spin start from where the dial stopped.
     * Any prize value besides 15, 25 and 60 does not spin the dial, so no dialog follows.
     */
    private fun rotateToPrize(prize: Int, view: View) {
        when (prize) {
            15 -> {
                getLogger().debug(StringDecoder.decode(byteArrayOf(), 216))
                animateRotation(view, lastAngle, 1755.0f)
                lastAngle = 315.0f // 更新最后一个角度
            }

            25 -> {
                getLogger().debug(StringDecoder.decode(byteArrayOf(), 196))
                animateRotation(view, lastAngle, 1620.0f)
                lastAngle = 180.0f // 更新最后一个角度
            }

            60 -> {
                getLogger().debug(StringDecoder.decode(byteArrayOf(), 170))
                animateRotation(view, lastAngle, 1710.0f)
                lastAngle = 270.0f  // 更新最后一个角度
            }
        }
    }

    /**
     * Uses a horizontal grid of 3 rows; it runs on every info emission, so older adapters and
     * their listeners are dropped.
     */
    private fun setupPrizeList(list: MutableList<LotteryInfo.Prize>) {
        prizeAdapter = PrizeAdapter(list)
        val layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
        binding.dialLayout.prizeRecycler.layoutManager = layoutManager
        binding.dialLayout.prizeRecycler.adapter = prizeAdapter

        prizeAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Only the prize button inside a row triggers a claim; taps elsewhere in the row
                // are ignored.
                if (view.id != R.id.btn_prize) {
                    return
                }
                when (position) {
                    0 -> LotteryStat.onPrizeOneClick()
                    1 -> LotteryStat.onPrizeTwoClick()
                    2 -> LotteryStat.onPrizeThreeClick()
                }
                // The prize is marked unavailable both in the local list and in the view model's
                // LotteryInfo, and the save persists it. The local change alone would not be
                // saved.
                prizeList[position].setAvailable(false)
                adapter.notifyItemChanged(position)
                startSpin(prizeList[position].getId(), GaugeController.instance.step())
                val prizeList = lotteryViewModel.getLotteryInfo().value?.getPrizes()
                prizeList?.get(position)?.setAvailable(false)
                lotteryViewModel.saveLotteryInfo()
            }

        })
    }

    /**
     * ExtraSpinDialog decides the path. RESULT_OK goes on to a gold reward dialog, which plays the
     * win animation, and auto spinning continues from that animation's end. Any other result skips
     * the animation, so auto lottery restarts the spin here instead.
     */
    private fun startSpin(id: Int, goldNum: Float) {
        dialViewModel.showDialog(ExtraSpinDialog.newInstance(id), parentFragmentManager, StringDecoder.decode(byteArrayOf(), 91)) {
            if (it == Activity.RESULT_OK) {
                dialViewModel.showDialog(GoldRewardDialog.newInstance(goldNum), parentFragmentManager, TextDecoder.decode(byteArrayOf(), 38)) {
                    playWinAnimation()
                    refreshGold()
                }
            } else {
                if (isAutoLottery()) {
                    binding.dialLayout.startButton.performClick()
                }
                refreshGold()
            }
        }
    }

    private fun isUserLoggedIn(): Boolean {
        return UserManager.isLoggedIn()
    }

    private fun isAutoLottery(): Boolean {
        return lotteryViewModel.getLotteryInfo().value?.getAutoLottery()!!
    }

    /**
     * Flies 4 coins from the start view to the wallet's gold view; the coin image is shown for the
     * flight and hidden at the end.
     */
    private fun playWinAnimation() {
        if (binding.goldImage.visibility != View.VISIBLE) {
            binding.goldImage.visibility = View.VISIBLE
        }
        GoldFlyAnimator.flyBurst(
            binding.flyStartView, binding.goldImage, binding.walletView.getGoldView(), 4,
            object : GoldFlyListener {
                override fun update(progress: Float) {
                }

                // Ending the flight is the one place where a won reward loops back into another
                // auto spin.
                override fun onAnimationEnd(animator: Animator) {
                    binding.goldImage.visibility = View.INVISIBLE
                    // keep spinning while auto lottery is on
                    if (isAutoLottery()) {
                        binding.dialLayout.startButton.performClick()
                    }
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
    }

    /**
     * Maps the landed prize to a dialog: 60 opens the double reward, 15 the extra spin with id 5
     * by default, and 25 the bonus reward. A null or other prize does nothing, so an auto spin
     * chain stops there.
     */
    private fun handleSpinResult(prize: Int?, goldNum: Float, id: Int = 5) {
        when (prize) {
            60 -> {
                showDoubleRewardDialog(goldNum)
            }

            15 -> {
                startSpin(id, goldNum)
            }

            25 -> {
               showBonusRewardDialog(goldNum)
            }
        }
    }

    /**
     * currentAngle is set before the animation starts, so a second call during the 1000 ms run
     * starts from the new target rather than the displayed value.
     */
    private fun animateToAngle(start: Float, end: Float) {
        currentAngle = end
        valueAnimator?.start(binding.goldImage, 1000, start, end)
    }

    /**
     * The first value is the start angle and the rest are targets, animated over 2000 ms; this
     * does nothing once the animator is cleared.
     */
    private fun animateRotation(view: View, vararg rotations: Float) {
        rotationAnimator?.start(view, 2000, *rotations)
    }


    /**
     * Closing this dialog runs the shared win path: coin animation, then gold refresh.
     */
    private fun showDoubleRewardDialog(rewardNum: Float) {
        dialViewModel.showDialog(
            DoubleRewardDialog.newInstance(
                rewardNum
            ), parentFragmentManager, TextDecoder.decode(byteArrayOf(), 46)
        ) {
            playWinAnimation()
            refreshGold()
        }
    }

    /**
     * Same close path as the double reward dialog, using the bonus dialog instead.
     */
    private fun showBonusRewardDialog(rewardNum: Float) {
        dialViewModel.showDialog(
            BonusRewardDialog.newInstance(
                rewardNum
            ), parentFragmentManager, TextDecoder.decode(byteArrayOf(), 196)
        ) {
            playWinAnimation()
            refreshGold()
        }
    }

    /**
     * Clearing both animators turns later spin and gold calls into no-ops after the view is gone,
     * and the sound player is released with it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        valueAnimator = null
        rotationAnimator = null
        SoundPlayer.release()
    }

    /**
     * Reports this module as resumed each time the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        ModelTracker.onModelResume(Model.LOTTERY)
    }

}
