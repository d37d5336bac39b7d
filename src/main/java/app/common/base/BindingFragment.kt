package app.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.core.util.common.helper.ToastUtils

/**
 * Fragment base for the pages built on a data-binding layout: the page inflates its binding in
 * [inflateBinding], sets up its views in [initViews] and hands its view model to
 * [provideViewModel], whose error states are shown as a toast.
 */
abstract class BindingFragment<VB : ViewDataBinding> : Fragment() {

    private var _binding: VB? = null

    /** The page's binding, valid from onCreateView until onDestroyView. */
    val binding: VB
        get() = _binding ?: throw IllegalStateException("binding is only valid while the view exists")

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun provideViewModel(): BaseViewModel

    /** Sets up the views once the binding exists. */
    open fun initViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = inflateBinding(inflater, container)
        _binding = b
        b.setLifecycleOwner(viewLifecycleOwner)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        provideViewModel().uiState.observe(viewLifecycleOwner) { state ->
            if (state is ErrorState && !state.message.isNullOrEmpty()) {
                ToastUtils.showShortToast(state.message)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.unbind()
        _binding = null
    }
}
