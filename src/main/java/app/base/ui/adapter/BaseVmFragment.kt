package app.base.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ui.ApiViewModel
import app.base.ui.BaseFragment

/**
 * Fragment base that keeps binding inflation and ViewModel ownership in one place.
 */
abstract class BaseVmFragment<T : ViewDataBinding, VM : ApiViewModel> : BaseFragment() {
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }

    /**
     * Typed binding field that concrete screens access after the base fragment initializes it.
     */
    lateinit var binding: T

    /**
     * Lazily creates one page-scoped ViewModel on first access.
     */
    val viewModel: VM
        get() = viewModelLazy.value

    /**
     * Supplies the layout resource that the concrete screen binds to.
     */
    abstract fun getLayoutId(): Int

    /**
     * Creates the screen-scoped ViewModel on first access to [viewModel].
     */
    abstract fun createViewModel(): VM

    /**
     * Inflates the bound layout and attaches the fragment's view lifecycle owner.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
        binding = inflated
        binding.setLifecycleOwner(getViewLifecycleOwner())
        return binding.getRoot()
    }

    /**
     * Releases the typed binding, if one was inflated, after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::binding.isInitialized) {
            binding.unbind()
            binding.setLifecycleOwner(null)
        }
    }
}
