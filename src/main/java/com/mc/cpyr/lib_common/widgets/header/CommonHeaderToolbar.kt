/*
 * Builds a top toolbar that inflates its layout through data binding, reads a background drawable
 * and an integer mode from XML attributes, and uses the mode to decide whether the back button and
 * the wallet view are shown. Clicks on either child go to one optional ToolbarListener. Balance
 * updates pass through to the embedded CommonUserWalletView.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.util.common.AttrStyleables
import app.core.util.common.LayoutIds
import app.core.util.common.databinding.HeaderToolbarBinding
import androidx.databinding.DataBindingUtil as BindingInflater

/**
 * 通用头部工具栏组件
 * 用于统一显示应用的顶部导航栏
 *
 * 特性：
 * 1. 支持通过属性配置显示模式
 * 2. 内置钱包显示组件
 * 3. 返回按钮与钱包的点击回调
 * 4. 可自定义背景样式
 */
class CommonHeaderToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 视图绑定
    private lateinit var binding: HeaderToolbarBinding

    // 从属性读取的背景与显示模式
    private var background: Drawable
    /**
     * Mode values as handled in init: 0 shows only the back button, 2 shows only the wallet, and
     * any other value shows both.
     */
    private var displayMode: Int = 0

    // 事件监听器
    private var toolbarListener: ToolbarListener? = null

    /**
     * 工具栏事件监听器
     */
    interface ToolbarListener {
        /** 当返回按钮被点击时调用 */
        fun onBackClick()

        /** 当钱包视图被点击时调用 */
        fun onWalletClick()
    }

    /**
     * Inflation must come first because binding is lateinit and every later step reads it; the
     * attribute array is recycled only after both values are read.
     */
    init {
        inflateLayout()
        val array = context.obtainStyledAttributes(attrs, AttrStyleables.headerToolbar)
        // When the attribute is absent the toolbar falls back to a plain white ColorDrawable.
        background = array.getDrawable(AttrStyleables.headerToolbarBackground) ?: ColorDrawable(Color.WHITE)
        displayMode = array.getInt(AttrStyleables.headerToolbarMode, 0)

        // 更新视图状态
        binding.walletView.visibility = if (displayMode != 0) VISIBLE else GONE // 模式不为0时显示钱包
        binding.backButton.visibility = if (displayMode == 2) GONE else VISIBLE // 特定模式隐藏返回按钮
        // 设置背景
        binding.rootLayout.background = background
        array.recycle()
        initClickListeners()
    }

    /**
     * 初始化点击事件监听器
     */
    private fun initClickListeners() {
        // 返回按钮点击监听
        binding.backButton.setOnClickListener {
            // Until setToolbarListener is called the listener is null and clicks do nothing.
            toolbarListener?.onBackClick()
        }

        // 钱包视图点击监听
        binding.walletView.setOnClickListener {
            toolbarListener?.onWalletClick()
        }
    }

    /**
     * 获取钱包视图实例
     */
    fun getWalletView(): CommonUserWalletView = binding.walletView

    /**
     * 加载布局视图
     */
    private fun inflateLayout() {
        binding = BindingInflater.inflate(LayoutInflater.from(context), LayoutIds.headerToolbar, this, true)
    }

    /**
     * 设置工具栏事件监听器
     * @param listener 事件回调实现
     */
    fun setToolbarListener(listener: ToolbarListener) {
        // Replaces any earlier listener, so only one receives callbacks.
        this.toolbarListener = listener
    }

    /**
     * 设置钱包余额显示
     * @param balance 用户当前余额
     */
    fun setWalletBalance(balance: Float) {
        binding.walletView.setUserGold(balance)
    }
}
