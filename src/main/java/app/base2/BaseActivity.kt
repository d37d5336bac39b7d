/*
 * Splits activity setup into layout, view and data steps driven by AdHostActivity hooks.
 * onCreateContent sets the content view and then runs initViews, while onInitialize runs the
 * superclass step and then initData with the saved state, which is null on a first launch.
 */
package app.base2

import android.os.Bundle
import androidx.annotation.LayoutRes
import app.base.ui.view.dialog.LoadingDialog
import core.base.AdHostActivity

/**
 * Activity基类
 * 封装通用的初始化流程
 */
abstract class BaseActivity : AdHostActivity() {

    /**
     * 获取布局资源ID
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 初始化视图
     */
    abstract fun initViews()

    /**
     * 初始化数据
     * @param savedInstanceState Activity被重建时的保存状态
     */
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 初始化布局
     */
    open fun initLayout() {
        setContentView(getLayoutId())
    }

    /**
     * 完成布局设置和视图初始化
     */
    override fun onCreateContent() {
        // Must come before initViews so that view lookups there find the inflated layout.
        initLayout()
        initViews()
    }

    /**
     * Activity创建时的初始化
     * @param savedInstanceState Activity被重建时的保存状态
     */
    override fun onInitialize(savedInstanceState: Bundle?) {
        super.onInitialize(savedInstanceState)
        // initViews已经在onCreateContent中调用，这里只需要调用initData
        initData(savedInstanceState)
    }

    /**
     * 懒加载的 LoadingDialog
     */
    val viewModel: LoadingDialog by lazy {
        // Created on first access with this activity as context; later reads return the same
        // dialog.
        LoadingDialog(this)
    }
}
