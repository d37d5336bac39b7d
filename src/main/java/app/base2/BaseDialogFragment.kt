/*
 * Adds to BaseFragment a setup sequence, a single lazily made loading dialog with show and dismiss
 * helpers, and cache clearing on view destruction. onViewReady runs initViews before initData.
 */
package app.base2

import app.base.ui.view.dialog.LoadingDialog
import core.base.BaseFragment

/**
 * Fragment 基类，提供统一的初始化流程和加载对话框
 */
abstract class BaseDialogFragment : BaseFragment() {

    /**
     * 懒加载的 LoadingDialog
     */
    val loadingDialog: LoadingDialog by lazy {
        // requireContext throws if this is first read while the fragment is not attached.
        LoadingDialog(requireContext())
    }

    /**
     * 初始化视图组件
     * 可以在此设置监听器、设置 UI 属性等
     */
    abstract fun initViews()

    /**
     * 初始化数据
     * 用于数据加载、状态设置等
     */
    abstract fun initData()

    /**
     * 视图准备就绪时的回调，实现父类方法
     */
    override fun onViewReady() {
        initViews()
        // Runs after initViews, so data handling can use views that are already set up.
        initData()
    }

    /**
     * 隐藏/显示状态变化回调
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // 执行父类提供的显隐切换任务
        hiddenChangedRunnable().run()
    }

    /**
     * 视图缓存
     */
    private var cache: HashMap<Any, Any>? = null

    /**
     * 清除视图缓存
     */
    override fun clearViewCache() {
        cache?.clear()
    }

    /**
     * Fragment视图销毁时清理资源
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Dispatches to any subclass override of clearViewCache.
        clearViewCache()
    }

    /**
     * 显示加载中对话框
     * @param message 加载提示信息
     */
    fun showLoading(message: String) {
        // Set before the isShowing check so the text also updates on a dialog that is already
        // visible.
        loadingDialog.setMessage(message)
        // Repeated calls never call show on a visible dialog.
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    /**
     * 隐藏加载中对话框
     */
    fun dismissLoading() {
        // Calling this when nothing is visible does nothing.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * 设置视图监听器
     * 子类可以覆盖此方法以设置自定义的视图监听器
     * 默认为空实现
     */
    override fun onSetupListeners() {
        // 基类默认不设置任何监听器，子类可以根据需要覆盖
    }
}
