/*
 * Shows a gold reward dialog for an amount passed in its arguments bundle, displaying that amount,
 * a multiplier tier, a countdown and an ad. newInstance stores the amount under a decoded key and
 * onActivityCreated reads it back under the same key, so the two must stay in step. Setup in
 * onActivityCreated starts a four-tick countdown that reveals the close button, reports the dialog
 * display, and wires the claim button to load an ad whose status drives handleAdStatus. Countdown
 * subscriptions live in countdownDisposable and are disposed in onDestroyView, while onStart sizes
 * the window and pins it to the top.
 */
package app.ad.reward.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnNextLayout
import app.ad.reward.gold.R
import app.ad.dialog.AdManager
import app.game.reward.GaugeController
import app.ad.reward.gold.databinding.FragmentTransaction
import app.core.util.common.helper.AnimUtils
import app.core.util.common.helper.formatFloat
import app.internal.dispatch.ActionDispatcher
import app.core.util.common.misc.DensityUtil as LotteryDispatcher
import app.core.util.common.misc.LottieOverlay
import app.core.util.common.misc.PrefixHelper
import app.core.util.common.misc.ViewHelper as TipHelper
import app.core.ui.dialog.style.anim.AdTransitionAnimations
import app.shared.lib.core.runtime.context.LifeHolder
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kit.screen.density.DensityUtil
import androidx.lifecycle.setViewTreeLifecycleOwner

class GoldRewardDialog2 : BaseBindingDialogFragment<FragmentTransaction>() {

    /**
     * Used only by handleAdStatus to post the refresh and dismiss branches instead of running them
     * inline.
     */
    private val presenter = LifeHolder(this)

    private var goldAmount = 0f
    /**
     * Stays 1 until onActivityCreated reads the tier from GaugeController.
     */
    private var multiplier = 1

    /**
     * Created on first use by startCountdown and nulled in onDestroyView, so a later call builds a
     * fresh composite rather than adding to a disposed one.
     */
    private var countdownDisposable: CompositeDisposable? = null

    private val viewModel by lazy {
        LottieOverlay()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.goldView.setViewTreeLifecycleOwner(this)

        // Falls back to 0 when arguments are missing or lack the key.
        goldAmount = arguments?.getFloat(StringDecoder.decode(byteArrayOf(), 215), 0f) ?: 0f

        // Ticks fire at 0, 1, 2 and 3 seconds, showing 3, 2, 1, 0, so the close button appears
        // about three seconds after setup.
        startCountdown(4)

        handleModel(LotteryDispatcher.model)

        // Kept hidden until the last countdown tick makes it visible.
        binding.closeView.visibility = View.GONE
        binding.closeView.setOnClickListener {
            // Same result code that handleAdStatus sets when it dismisses for status branch 3.
            resultCode = -2
            dismissAllowingStateLoss()
        }

        // The label shows the unmultiplied amount: with goldAmount 1.5 and tier 3, amountText
        // shows 1.50 after the decoded prefix while 4.5 goes to formatValue.
        multiplier = GaugeController.instance.getTierLevel()
        binding.multiplierText.text = "$multiplier"
        GaugeController.instance.formatValue(goldAmount * multiplier)
        binding.amountText.text = TextDecoder.decode(byteArrayOf(), 85) +
                formatFloat(goldAmount, 2) + ""
        showGoldNum(goldAmount)

        // 获取按钮相对于 ConstraintLayout 的位置信息
        binding.claimButton.doOnNextLayout {
            // Runs after layout because the width is 0 before it; a 300px button at density 3
            // gives x = 150 - 120 = 30px.
            val xDp = binding.claimButton.width / 2 - DensityUtil.dp2px(requireActivity(), 40)
            val yDp = DensityUtil.dp2px(requireActivity(), 10)
            viewModel.attachView(binding.rootLayout, binding.claimButton, xDp, yDp)
        }

        binding.claimButton.text = PrefixHelper.addPrefix(getString(R.string.claim_button_text))
        AnimUtils.zoomAnimate(binding.claimButton, viewLifecycleOwner)
        binding.claimButton.setOnClickListener {
            // Disabled at once so repeated taps cannot start another ad load; this class never
            // re-enables it.
            binding.claimButton.isEnabled = false
            val model = LotteryDispatcher.model
            // Looks up the current model's ordinal; a missing entry or any value other than 1 or 2
            // reports nothing.
            when (AppSettingsStore.clickModelMap[model.ordinal]) {
                1 -> ActionDispatcher.reportClaimClick()
                2 -> ActionDispatcher.reportClaimClickOther()
                else -> Unit
            }
            AdManager.loadAdWithStatus(
                TextDecoder.decode(byteArrayOf(), 102),
                childFragmentManager
            ) { status -> handleAdStatus(status) }
        }

        // 请求广告
        AdManager.showAd(
            TextDecoder.decode(byteArrayOf(), 110),
            binding.adContainer,
            this,
            callBack = RewardShowCallback
        )
    }


    /**
     * Reports the dialog display through one of two events picked by handleModelMap for the model
     * ordinal; other values report nothing.
     */
    private fun handleModel(model: Model) {
        when (AppSettingsStore.handleModelMap[model.ordinal]) {
            1 -> ActionDispatcher.reportDialogShow()
            2 -> ActionDispatcher.reportDialogShowOther()
            else -> Unit
        }
    }

    private fun showGoldNum(gold: Float) {
        binding.goldView.setGoldNum(gold)
    }


    /**
     * Maps the status ordinal through adStatusMap: 1 dispatches and may report the result, 2
     * refreshes the gold view, 3 closes with -2, 4 shows a tip anchored on the claim button; other
     * values are ignored.
     */
    private fun handleAdStatus(status: AdStatus) {
        when (AppSettingsStore.adStatusMap[status.ordinal]) {
            1 -> {
                LotteryDispatcher.dispatchAction()
                val translationBand = LotteryDispatcher.model
                when (AppSettingsStore.adStatusModelMap[translationBand.ordinal]) {
                    1 -> ActionDispatcher.reportAdResult()
                    else -> Unit
                }
            }
            2 -> presenter.post {
                showGoldNum(goldAmount)
            }
            3 -> presenter.post {
                resultCode = -2
                dismissAllowingStateLoss()
            }
            4 -> {
                TipHelper.showMessage(getString(R.string.ad_status_tip), binding.claimButton)
            }
        }
    }


    /**
     * Emits ticks 0 to seconds-1 one second apart, starting immediately, and writes seconds-tick-1
     * into countdownText.
     */
    private fun startCountdown(seconds: Long) {
        // Zero returns before any subscription, so the close button then stays hidden.
        if (seconds == 0L) return
        if (countdownDisposable == null) {
            countdownDisposable = CompositeDisposable()
        }
        // Ticks are observed on the main thread because each one writes to the binding.
        countdownDisposable?.add(
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(seconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { tick ->
                    binding.countdownText.text = "${seconds - tick - 1}"

                    if (tick == seconds - 1) {
                        // Reached only on the final tick, where the text is cleared and the close
                        // button shown.
                        binding.countdownText.isEnabled = true
                        binding.countdownText.text = ""

                        binding.closeView.visibility = View.VISIBLE
                    }
                })
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks from touching the binding after the view is gone.
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    override fun onStart() {
        super.onStart()

        // Applied in onStart, once the dialog window exists.
        dialog?.run {
            window?.run {
                setLayout(AdTransitionAnimations.dialogWidth(), AdTransitionAnimations.dialogHeight())
            }
        }
        dialog?.run {
            window?.run {
                attributes?.run {
                    gravity = Gravity.TOP
                }
            }
        }
    }


    companion object Factory {

        init {
            StringDecoder.decode(byteArrayOf(), 105)
            TextDecoder.decode(byteArrayOf(), 74)
        }

        /**
         * Stores the amount under the same decoded key that onActivityCreated reads.
         */
        fun newInstance(goldAmount: Float): GoldRewardDialog2 {
            val bundle = Bundle()
            bundle.putFloat(StringDecoder.decode(byteArrayOf(), 215), goldAmount)
            return GoldRewardDialog2().apply {
                arguments = bundle
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransaction {
        // Not attached to the container here; the fragment attaches the returned root itself.
        return FragmentTransaction.inflate(inflater, container, false)
    }

}
