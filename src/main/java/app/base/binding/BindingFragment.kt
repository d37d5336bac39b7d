/*
 * Inflates a data-binding layout for a BaseDialogFragment and connects two of the view model's
 * LiveData fields to the activity and the loading dialog. createBindingView assigns binding, and
 * onCreateView reads it right after super.onCreateView returns, so binding must be assigned by
 * then or the lateinit access throws. The view model is built by createViewModel on first use of
 * viewModel. On view destruction the binding is unbound and detached from its lifecycle owner, and
 * the cache is cleared.
 */
package app.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.base2.BaseDialogFragment
import app.state.MessageState
import androidx.lifecycle.Observer as ooOoO0o0
import androidx.databinding.DataBindingUtil as oo00o00O_2

/**
 * 支持 DataBinding 的 Fragment 基类
 * @param T ViewDataBinding的具体类型
 */
abstract class BindingFragment<T : ViewDataBinding, VM : StateViewModel> : BaseDialogFragment() {

    /**
     * DataBinding实例
     */
    lateinit var binding: T
    val mBinding: T get() = binding

    /**
     * 获取布局资源ID
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun getThemeResId(): Int {
        return 0
    }

    /**
     * 创建ViewModel实例
     */
    abstract fun createViewModel(): VM

    /**
     * 懒加载的ViewModel访问入口
     */
    val viewModel: VM by lazy {
        createViewModel()
    }

    /**
     * 创建Binding视图
     * @param inflater LayoutInflater实例
     * @param container 父容器，可为null
     * @return 创建的根视图
     */
    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Passing false leaves attaching the root to the fragment framework; the container only
        // supplies layout parameters.
        binding = oo00o00O_2.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )
        return binding.root
    }

    /**
     * 观察ViewModel中的LiveData
     * 子类可以重写以添加更多观察
     */
    open fun observeViewModel() {
        // 收到 true 时关闭所在的 Activity
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            ooOoO0o0<Boolean> { isLoading ->
                if (isLoading) {
                    // When the fragment has no activity, activity is null and nothing happens.
                    activity?.finish()
                }
            })
        // 根据消息状态显示或隐藏加载框
        viewModel.resultState.observe(
            viewLifecycleOwner,
            ooOoO0o0<MessageState> { messageState ->
                if (messageState.visible) {
                    // The single lazily made dialog is reused, and its text is replaced on every
                    // visible message.
                    showLoading(messageState.message)
                } else {
                    dismissLoading()
                }
            })
    }

    /**
     * 创建视图时调用
     * @param savedInstanceState 保存的实例状态
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // 设置生命周期所有者
        binding.setLifecycleOwner(viewLifecycleOwner)

        // 观察ViewModel中的LiveData
        observeViewModel()

        return view
    }

    /**
     * 清理Binding资源
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Guards against onDestroyView running before createBindingView ever assigned binding.
        if (::binding.isInitialized) {
            // 清理Binding资源
            binding.unbind()
            // 解绑生命周期
            binding.setLifecycleOwner(null)
        }
        // 清理视图缓存
        clearViewCache()
    }

    /**
     * 清理视图缓存
     */
    override fun clearViewCache() {
        // Also reached through BaseDialogFragment.onDestroyView, so it runs twice per view
        // destruction; a null or empty map is left as is.
        cache2?.clear()
    }

    /**
     * 视图缓存
     */
    private var cache2: HashMap<Any, Any>? = null
}
