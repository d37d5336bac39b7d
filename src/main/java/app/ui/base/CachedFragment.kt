/*
 * Fragment base class that empties its findViewCache map each time its view is destroyed, after
 * the parent's onDestroyView has run.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding
import app.base.binding.BaseBindingFragment
import app.base.binding.BaseViewModel

abstract class CachedFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseBindingFragment<T, VM>() {
    /**
     * Never created here, and clearing it while it is still null does nothing.
     */
    @JvmField
    var findViewCache: HashMap<Any, Any>? = null

    override fun clearViewCache() {
        findViewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
