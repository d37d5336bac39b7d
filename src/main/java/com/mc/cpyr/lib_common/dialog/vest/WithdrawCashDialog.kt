/*
 * A dialog fragment, reached through its route path, shows how far a balance is toward a
 * withdrawal amount. When its activity is created it reports the showing to ActionDispatcher,
 * reads balance and maximum from its arguments, then fills the amount line, the tip line, the
 * progress widget and the withdraw button. The close and withdraw buttons each report their click
 * to ActionDispatcher and then dismiss the dialog.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import app.core.util.common.helper.AnimUtils
import app.ui.binding2.WithdrawCashBinding
import app.ad.reward.dialog.BaseBindingDialogFragment
import app.internal.dispatch.ActionDispatcher
import app.core.util.common.misc.DisplayUtils
import app.core.util.common.misc.SpanFormatter
import app.base.android.util.helper.display.ScreenUtils as AdTransitionAnimations
import app.base.android.util.helper.display.ContextProvider as AppHolder
import app.util.DensityUtils

@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialogFragment<WithdrawCashBinding>() {

    /**
     * Both fields stay 0 when no arguments are set, and then balance >= maxAmount holds, so the
     * button gets its first label.
     */
    var balance = 0f
    var maxAmount = 0f

    /**
     * Bundle.getFloat returns 0f for a missing key; if arguments is null, the fields keep their
     * current values.
     */
    fun loadArguments() {
        arguments?.let {
            balance = it.getFloat(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 26))
            maxAmount = it.getFloat(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 139))
        }
    }

    // Screen width minus a 74dp margin
    override fun getDialogWidth(): Int =
        AdTransitionAnimations.getScreenWidth() - DensityUtils.dp2px(AppHolder.getContext(), 74)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionDispatcher.onDialogShown()
        // Arguments must load before setupViews, which reads both fields; in the other order the
        // views would show zeros.
        loadArguments()
        setupViews()
        initExtras()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WithdrawCashBinding =
        WithdrawCashBinding.inflate(inflater, container, false)

    override fun getDialogBackground(): Drawable =
        ColorDrawable(Color.TRANSPARENT)

    fun setupViews() {
        setAmountText(maxAmount)
        setInfoText()
        updateButtonState(balance, maxAmount)

        binding.btnClose.setOnClickListener {
            ActionDispatcher.onCloseClicked()
            dismiss()
        }

        // The progress widget takes balance as a float but the maximum as an Int, so a maxAmount
        // of 99.9 gives an mMax of 99.
        binding.withdrawProgress.mMoney = balance
        binding.withdrawProgress.mMax = maxAmount.toInt()
    }

    /**
     * The label depends only on the comparison: a balance of 30 with a maximum of 50 takes the
     * second label, and 50 against 50 takes the first.
     */
    fun updateButtonState(balance: Float, maxAmount: Float) {
        if (balance >= maxAmount) {
            binding.btnWithdraw.text = oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 179)
        } else {
            binding.btnWithdraw.text = oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 116)
        }
        AnimUtils.zoomAnimate(binding.btnWithdraw, this)
        // Both labels lead to the same action: report the click, then dismiss.
        binding.btnWithdraw.setOnClickListener {
            val expected = oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 92)
            val actual = binding.btnWithdraw.text
            // The comparison result is not used
            expected == actual
            ActionDispatcher.onWithdrawClicked()
            dismiss()
        }
    }

    fun setAmountText(amount: Float) {
        // toInt truncates toward zero, so 12.8 shows as "12", matching the number given to the
        // progress widget.
        val amountStr = amount.toInt().toString()
        val felickr = oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 34) + amountStr +
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 61)
        // amountStr is passed as the part of the sentence to style; Color.parseColor throws
        // IllegalArgumentException if the color string is invalid.
        binding.tvAmount.text = SpanFormatter.styleFirstFull(
            felickr,
            amountStr,
            63,
            Color.parseColor(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 250)),
            false
        )
    }

    fun setInfoText() {
        val appName = DisplayUtils.getAppName()
        val text = oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 85) + appName +
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 253)
        binding.tvTip.text = text
    }

    fun initExtras() {
    }

    companion object {
        init {
            // Runs once, when the companion object is first initialised.
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 172)
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 153)
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 205)
        }
    }
}
