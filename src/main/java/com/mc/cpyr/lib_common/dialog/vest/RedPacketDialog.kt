package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.android.util.helper.display.ContextProvider
import app.base.android.util.helper.display.ScreenUtils
import app.core.util.common.helper.AnimUtils
import app.core.lib.common.databinding.OpenPackData
import app.ad.reward.dialog.BaseBindingDialogFragment
import app.game.reward.GaugeController
import app.core.util.common.misc.SpanFormatter
import app.animation.lifecycle.AnimationFactory
import app.util.text.codec.strings.StringDecoder as StringCipher
import app.util.text.codec.strings.StringDecoder as TextCipher
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.anim.AnimType
import app.util.DensityUtils

/**
 * 红包奖励弹窗
 */
@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseBindingDialogFragment<OpenPackData>() {
    /**
     * These three fields stay zero until readArguments fills them, and setupViews reads them, so
     * readArguments must run before setupViews.
     */
    private var startAmount: Float = 0f
    private var money      : Float = 0f
    private var maxCount   : Int   = 0

    // 初始化视图
    private fun setupViews() {
        // setAmountText shows a fixed decoded text when the amount is exactly zero, and a
        // formatted, styled amount otherwise.
        setAmountText(startAmount)
        startMoneyAnimation(money)
        setCountText(maxCount)

        setupConfirmButton()
        // 返回按钮点击事件
        binding.ivClose.setOnClickListener {
            // Sets the same result code as the confirm button, -2, before dismissing with state
            // loss allowed.
            resultCode = -2
            dismissAllowingStateLoss()
        }

        // 设置动画效果
        AnimUtils.zoomAnimate(binding.btnConfirm, this)
        // The progress view gets the same money value as the text animation, and maxCount as its
        // maximum.
        binding.progressView.mMoney = money
        binding.progressView.mMax = maxCount
    }

    private fun setupOptional() {
    }
    
    // 设置确认按钮
    private fun setupConfirmButton() {
        binding.btnConfirm.text = StringCipher.decode(byteArrayOf(), 229)
        binding.btnConfirm.setOnClickListener {
            resultCode = -2
            dismissAllowingStateLoss()
        }
    }
    
    // 开始金额动画
    private fun startMoneyAnimation(target: Float) {
        // The animation runs on tvMoney for 1000 ms from 66.01f up to target and is bound to
        // viewLifecycleOwner. When it sends a finished event, tvMoney shows event.label with its
        // first full occurrence styled with size 53 and a decoded color.
        AnimationFactory().createAnimation(viewLifecycleOwner, AnimType.VALUE) {
            it.observe(viewLifecycleOwner) { event ->
                if (event.isFinished) {
                    binding.tvMoney.text = SpanFormatter.styleFirstFull(
                        "${event.label}",
                        event.label,
                        53,
                        Color.parseColor(StringCipher.decode(byteArrayOf(), 199)),
                        false
                    )
                }
            }
        }.start(
            binding.tvMoney,
            1000L,
            66.01f,
            target
        )
    }
    

    /** 设置金额文本 */
    private fun setAmountText(amount: Float) {
        // This is an exact float comparison, so only 0f or -0f takes this branch, and values like
        // 0.001f go to the formatted branch.
        if (amount == 0f) {
            binding.tvAmount.text = TextCipher.decode(byteArrayOf(), 160)
        } else {
            // The formatted amount is appended to a decoded prefix, and only its first occurrence
            // in that string is styled with 15 and a decoded color.
            val formatAmount = GaugeController.instance.formatValue(amount)
            binding.tvAmount.text = SpanFormatter.styleFirstOccurrence(
                TextCipher.decode(byteArrayOf(), 74) + formatAmount,
                formatAmount,
                15,
                Color.parseColor(TextCipher.decode(byteArrayOf(), 171))
            )
        }
    }
    
    // 设置次数文本
    private fun setCountText(maxCount: Int) {
        // The text is the count followed by a decoded suffix; for example, a maxCount of 3 gives
        // "3" plus that suffix.
        binding.tvCount.text = "" + maxCount + TextCipher.decode(byteArrayOf(), 239)
    }

    private fun readArguments() {
        // If arguments is null, nothing is read and the fields keep their zero defaults. Missing
        // keys also give 0 from the Bundle getters, so the amount text falls into its zero branch.
        arguments?.apply {
            startAmount = getFloat(StringCipher.decode(byteArrayOf(), 130))
            money       = getFloat(TextCipher.decode(byteArrayOf(), 137))
            maxCount    = getInt(TextCipher.decode(byteArrayOf(), 142))
        }
    }

    override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Arguments are read first so that setupViews sees the passed values, and the empty
        // optional hook runs last.
        readArguments()
        setupViews()
        setupOptional()
    }

    override fun onStop() {
        super.onStop()
        // Cancels the progress view's animation each time the dialog stops.
        binding.progressView.cancelAnimation()
    }

    /** 提供对话框背景 */
    override fun getDialogBackground(): Drawable = ColorDrawable(android.graphics.Color.TRANSPARENT)
    /** 对话框宽度：屏幕宽度减去 74dp */
    override fun getDialogWidth(): Int =
        ScreenUtils.getScreenWidth() - DensityUtils.dp2px(ContextProvider.getContext(), 74)

    /**
     * The view is inflated without being attached to the container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OpenPackData =
        OpenPackData.inflate(inflater, container, false)

}
