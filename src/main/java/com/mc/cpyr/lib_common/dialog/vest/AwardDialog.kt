/*
 * Shows a reward dialog whose text and analytics depend on awardState, where 1 is the plain award
 * and 2 is the boosted award. onActivityCreated reads rewardAmount and awardState from the
 * arguments, reports the show, wires the buttons and fills the text. In state 1, the ad button
 * loads a rewarded ad. On REWARD it switches to state 2 and adds rewardAmount times the tier
 * multiplier to GaugeController. The claim button, and the ad button once in state 2, set
 * resultCode to -3 and dismiss.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.util.common.StyleIds
import app.ad.dialog.AdManager
import app.core.util.common.binding.ErrorState
import app.ad.reward.dialog.BaseBindingDialogFragment
import app.internal.dispatch.ActionDispatcher
import app.game.reward.GaugeController
import app.core.util.common.misc.DensityUtil as LotteryDispatcher
import app.core.util.common.misc.LottieOverlay
import app.core.util.common.misc.PrefixHelper
import app.core.util.common.misc.SpanFormatter
import app.core.util.common.misc.ViewHelper
import app.event.name.keys.data.common.EventKeys
import app.launch.ReportDispatcher
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Source
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kit.screen.density.DensityUtil

@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseBindingDialogFragment<ErrorState>() {

    /**
     * Stays 0 when the arguments are missing or lack the key, because getFloat falls back to this
     * current value.
     */
    private var rewardAmount = 0f
    /**
     * Replaced in onActivityCreated by the tier level read once from GaugeController, so later
     * tier changes do not affect an open dialog.
     */
    private var rewardMultiplier = 1
    /**
     * Only 1 and 2 are tested. Any other value takes the non-1 branches for reporting and text,
     * and the non-2 branches for the ad button and status label.
     */
    private var awardState = 1

    /**
     * Created on first use, when the layout listener attaches it to the root layout.
     */
    private val model: LottieOverlay by lazy { LottieOverlay() }

    companion object {
        /**
         * Runs once when the class is loaded; the decoded results are not kept.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 73)
            StringDecoder2.decode(byteArrayOf(), 66)
            StringDecoder.decode(byteArrayOf(), 176)
        }
    }

    private fun setAmountText(text: String) {
        binding.amountText.text = StringDecoder.decode(byteArrayOf(), 102) + text
    }

    /**
     * When true, the compound drawables are also cleared, so the label shows text only.
     */
    private fun updateStatusLabel(isObtained: Boolean, obtainedAmount: String) {
        if (isObtained) {
            binding.statusLabel.text = StringDecoder2.decode(byteArrayOf(), 66)
            binding.statusLabel.setCompoundDrawables(null, null, null, null)
        } else {
            binding.statusLabel.text = PrefixHelper.addPrefix(StringDecoder.decode(byteArrayOf(), 231))
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ErrorState {
        // The inflated root is not added to container here; it is returned for the base class to
        // use.
        return ErrorState.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no arguments, the defaults stay in place: amount 0 and state 1.
        arguments?.let { args ->
            rewardAmount = args.getFloat(StringDecoder2.decode(byteArrayOf(), 5), rewardAmount)
            awardState = args.getInt(StringDecoder.decode(byteArrayOf(), 101), 1)
        }

        if (1 == awardState) ActionDispatcher.reportAwardShow()
        else LotteryDispatcher.observeSource { source ->
            when (source) {
                Source.SOURCE_1 -> ReportDispatcher.track(EventKeys.boostedShow())
                Source.SOURCE_2 -> ActionDispatcher.reportBoostedShowFromSource2()
                Source.SOURCE_3 -> ActionDispatcher.reportBoostedShowFromSource3()
                Source.SOURCE_4 -> ActionDispatcher.reportBoostedShowFromSource4()
                else -> Unit
            }
        }

        rewardMultiplier = GaugeController.instance.getTierLevel()

        // The button width is only known after layout, so the overlay offsets are computed here.
        binding.rootLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Removing the listener first keeps later relayouts from attaching the overlay
                // again.
                v.removeOnLayoutChangeListener(this)

                // Centres relative to the button minus 40dp. For example, a 200px button at
                // density 2 gives 100 - 80 = 20px.
                val offsetXLeft = binding.adButton.width / 2 - DensityUtil.dp2px(requireActivity(), 60 - 20)
                val offsetYTop = DensityUtil.dp2px(requireActivity(), 60 - 50)
                model.attachView(binding.rootLayout, binding.adButton, offsetXLeft, offsetYTop)
            }
        })

        binding.claimButton.setOnClickListener {
            // In state 1 a single claim event is reported; otherwise the event is chosen by
            // source.
            LotteryDispatcher.observeSource { source ->
                if (1 == awardState) {
                    ActionDispatcher.reportAwardClaim()
                } else {
                    when (source) {
                        Source.SOURCE_1 -> ReportDispatcher.track(EventKeys.boostedClaim())
                        Source.SOURCE_2 -> ActionDispatcher.reportBoostedClaimFromSource2()
                        Source.SOURCE_3 -> ActionDispatcher.reportBoostedClaimFromSource3()
                        Source.SOURCE_4 -> ActionDispatcher.reportBoostedClaimFromSource4()
                        else -> Unit
                    }
                }
            }
            resultCode = -3
            dismissAllowingStateLoss()
        }

        // True only in state 2, such as when the dialog is opened already boosted.
        val status = 2 == awardState

        updateStatusLabel(status, GaugeController.instance.formatValue((rewardAmount * 2)))

        // The initial fill is always shown as not yet obtained; it switches to obtained after an
        // ad reward.
        updateRewardDisplay(false)
        setAmountText(GaugeController.instance.getValueText())

        binding.adButton.setOnClickListener {
            // Once boosted, the ad button behaves like the claim button, reporting by source and
            // dismissing.
            if (2 == awardState) {
                LotteryDispatcher.observeSource { source ->
                    when (source) {
                        Source.SOURCE_1 -> ReportDispatcher.track(EventKeys.boostedAdClick())
                        Source.SOURCE_2 -> ActionDispatcher.reportBoostedAdClickFromSource2()
                        Source.SOURCE_3 -> ActionDispatcher.reportBoostedAdClickFromSource3()
                        Source.SOURCE_4 -> ActionDispatcher.reportBoostedAdClickFromSource4()
                        else -> Unit
                    }
                }
                resultCode = -3
                dismissAllowingStateLoss()
                return@setOnClickListener
            }

            ActionDispatcher.reportBoostClick()
            AdManager.loadAdWithStatus(StringDecoder.decode(byteArrayOf(), 149), childFragmentManager) { ok ->
                when (ok) {
                    AdStatus.REWARD -> {
                        // Moving to state 2 means the next tap on this button dismisses instead of
                        // loading another ad.
                        awardState = 2
                        updateStatusLabel(true, "")
                        // For example, rewardAmount 0.5 and multiplier 3 add 1.5 to the gauge; the
                        // amount text is then refreshed from the new total.
                        val currency: Float = rewardAmount * rewardMultiplier
                        updateRewardDisplay(true)
                        GaugeController.instance.addValue(currency)
                        setAmountText(GaugeController.instance.getValueText())
                    }
                    AdStatus.ERROR -> {
                        // On an ad error, a link taken from a string resource is opened from the
                        // ad button.
                        val linkUrl = getString(StyleIds.errorText)
                        ViewHelper.openLink(linkUrl, binding.adButton)
                    }
                    else -> Unit
                }
            }
        }

        AdManager.showAd(StringDecoder.decode(byteArrayOf(), 172), binding.container, this) { }
    }

    @SuppressLint("SetTextI18n")
    private fun updateRewardDisplay(isObtained: Boolean) {
        // With amount 0.5 and multiplier 3, state 1 shows 1.5 before obtaining and state 2 shows
        // 0.5. Once obtained, 1.5 is shown in either state.
        val fillText = GaugeController.instance.formatValue(if (1 == awardState) (rewardAmount * rewardMultiplier) else rewardAmount)
        val multiplierText = if (!isObtained) fillText else GaugeController.instance.formatValue((rewardAmount * rewardMultiplier))

        // The base amount label appears only in state 1.
        binding.amountLabel.visibility = if (1 == awardState) View.VISIBLE else View.GONE
        binding.amountLabel.text = StringDecoder.decode(byteArrayOf(), 200) + rewardAmount
        // The number inside the full text gets size 39 and the parsed color.
        binding.rewardText.text = SpanFormatter.styleFirstFull(
            if (1 == awardState) "${StringDecoder2.decode(byteArrayOf(), 203)}$multiplierText\u5143"
            else "${StringDecoder2.decode(byteArrayOf(), 96)}$multiplierText\u5143",
            multiplierText,
            39, Color.parseColor(StringDecoder.decode(byteArrayOf(), 121)), false
        )
    }

    override fun onDestroyView() {
        // Runs before super so the binding is still reachable when the timer is cancelled.
        binding.claimButton.cancelTimer()
        super.onDestroyView()
    }
}
