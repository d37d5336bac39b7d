/*
 * Shows a wallet icon and a balance on a rounded rectangle whose fill colour is a string read from
 * XML attributes, with a decoded default when the attribute is missing. Visibility is decided once
 * at construction from AppManager's agreement state. Balance updates go through setUserGold, which
 * animates from the number the balance text currently shows to the new value.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.forjrking.drawable.Shape
import app.util.text.codec.strings.StringDecoder as StringCodec
import app.core.util.common.AttrStyleables
import app.core.util.common.LayoutIds
import app.core.util.common.databinding.WalletViewBinding
import app.core.util.common.helper.TimeUtils
import app.launch.AppManager
import app.drawable.shape.builder.ShapeDrawableBuilder
import androidx.databinding.DataBindingUtil as BindingInflater

/**
 * 通用用户钱包视图组件
 * 用于在UI中统一显示用户钱包相关信息
 *
 * 主要功能：
 * 1. 显示钱包图标和余额
 * 2. 16圆角矩形背景，颜色来自属性配置
 * 3. 余额变化时以动画过渡
 */
class CommonUserWalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 视图绑定
    private val binding: WalletViewBinding =
        BindingInflater.inflate(LayoutInflater.from(context), LayoutIds.userWalletView, this, true)

    // 背景颜色
    private var background: String

    init {
        // 根据全局状态设置可见性
        visibility = if (!AppManager.isAgreed()) VISIBLE else GONE
        val array = context.obtainStyledAttributes(attrs, AttrStyleables.userWalletView)
        background = array.getString(AttrStyleables.userWalletViewBackgroundColor)
            ?: StringCodec.decode(byteArrayOf(), 188)
        val rootLayout = binding.rootLayout
        val builder = ShapeDrawableBuilder()
        builder.shape(Shape.RECTANGLE)
        builder.solidColor(background)
        builder.cornerRadius(16f)
        rootLayout.background = builder.build()
        array.recycle()
    }

    /**
     * 获取钱包图标视图
     */
    fun getIconView(): AppCompatImageView = binding.iconView

    /**
     * 从当前显示的余额以动画过渡到新余额，显示保留2位小数
     */
    private fun animateBalance(balance: Float) {
        // The start value is parsed from the displayed text, so empty or non-numeric text starts
        // at 0, and a call made mid-animation starts from the frame currently shown; for example,
        // text 12.5 and balance 20 animates from 12.5 to 20 over 1000 ms.
        val currentBalance = binding.balanceView.text.toString().toFloatOrNull() ?: 0f
        ValueAnimator.ofFloat(currentBalance, balance).apply {
            duration = 1000
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // Each frame's value is passed through TimeUtils.roundTo with 2 before it is
                // shown.
                binding.balanceView.text = TimeUtils.roundTo(value, 2).toString()
            }
        }.start()
    }

    /**
     * 设置用户钱包余额
     * @param balance 用户当前余额
     */
    fun setUserGold(balance: Float) {
        animateBalance(balance)
    }
}
