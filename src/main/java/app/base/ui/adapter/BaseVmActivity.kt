package app.base.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ui.ApiViewModel
import app.base.ui.BaseActivity

/**
 * Activity base that combines binding initialization with a lazily-created ViewModel.
 */
abstract class BaseVmActivity<T : ViewDataBinding, VM : ApiViewModel> : BaseActivity() {
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }

    /**
     * Typed binding field that concrete screens access after the base activity initializes it.
     */
    lateinit var binding: T

    /**
     * Lazily creates one page-scoped ViewModel on first access.
     */
    val viewModel: VM
        get() = viewModelLazy.value

    /**
     * Sets the bound layout as content view before any view-specific setup runs.
     */
    override fun initBinding() {
        val inflated = DataBindingUtil.setContentView<T>(this, getLayoutId())
        binding = inflated
        binding.setLifecycleOwner(this)
    }

    /**
     * Supplies the layout resource that the concrete screen binds to.
     */
    abstract fun getLayoutId(): Int

    /**
     * Builds the concrete ViewModel for this activity's screen.
     */
    abstract fun createViewModel(): VM

    /**
     * Releases the typed binding and clears its lifecycle owner after activity teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.binding.unbind()
        binding.setLifecycleOwner(null)
    }
}
