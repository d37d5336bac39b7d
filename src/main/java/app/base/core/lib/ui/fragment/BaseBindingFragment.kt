/*
 * Sends the base's createBinding to a two-argument onCreateView, an overload separate from
 * Fragment's three-argument onCreateView. Subclasses implement that method to make their binding.
 */
package app.base.core.lib.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** A fragment whose view is the binding that [onCreateView] inflates (the app's binding page base under this package's names). */
abstract class BaseBindingFragment<B : ViewDataBinding> : app.common.base.binding.BaseBindingFragment<B>() {
    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): B

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B = onCreateView(inflater, container)
}
