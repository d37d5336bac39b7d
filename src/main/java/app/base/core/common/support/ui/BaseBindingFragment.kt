/*
 * Adds uiScope to the shared binding base. viewLifecycleOwner throws when there is no view, so
 * call uiScope only between onCreateView and onDestroyView.
 */
package app.base.core.common.support.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Binding page base: the page makes its binding in createBinding; [uiScope] runs while the page's view lives. */
abstract class BaseBindingFragment<B : ViewDataBinding> : app.common.base.binding.BaseBindingFragment<B>() {

    fun uiScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope
}
