/*
 * Observes two LiveData streams of the view model with the fragment as lifecycle owner: message
 * states go to a Logger built lazily from the host activity, and a true loading value finishes
 * that activity. sharedModel must be read only after the fragment is attached, because its first
 * read calls requireActivity().
 */
package app.base.binding

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer as LiveDataObserver
import app.state.MessageState
import com.app.common.log.impl.ActivityLogger
import view.click.callback.Logger

/**
 * DataBinding 基类 Fragment，监听 ViewModel 中的状态
 */
abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : BindingFragment<T, VM>() {

    private var viewCache: HashMap<Any, Any>? = null
    /**
     * Built once, on the first read of sharedModel; subclasses can override createViewModel2 to
     * supply another Logger.
     */
    private val viewModelLazy: Lazy<Logger> = lazy { createViewModel2() }

    open fun createViewModel2(): Logger {
        return ActivityLogger(requireActivity())
    }

    override fun observeViewModel() {
        // 观察消息状态
        viewModel.messageEvent.observe(
            this,
            object : LiveDataObserver<MessageState> {
                override fun onChanged(value: MessageState) {
                    dispatchState(value)
                }
            }
        )

        // 为 true 时关闭当前页面
        viewModel.loadingEvent.observe(this, object : LiveDataObserver<Boolean> {
            override fun onChanged(value: Boolean) {
                if (value) {
                    requireActivity().finish()
                }
            }
        })
    }

    /**
     * A visible state is logged with its message and then reset; a hidden state only calls flush.
     */
    private fun dispatchState(value: MessageState) {
        if (value.visible) {
            sharedModel.log(value.message)
            sharedModel.reset()
        } else {
            sharedModel.flush()
        }
    }

    val sharedModel: Logger get() = viewModelLazy.value

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
