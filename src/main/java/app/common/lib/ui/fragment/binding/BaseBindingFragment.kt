/*
 * Adapts the shared binding fragment base: createBinding forwards to the subclass's two-argument
 * onCreateView, and initView runs after the base has stored the binding, so binding is usable
 * there.
 */
package app.common.lib.ui.fragment.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** A scene page whose view is the binding that [onCreateView] inflates; [initView] sets it up (the app's binding page base under this package's names). */
abstract class BaseBindingFragment<T : ViewDataBinding> : app.common.base.binding.BaseBindingFragment<T>() {
    /**
     * Overloads Fragment.onCreateView by its parameter list; the three-argument form stays with
     * the base class.
     */
    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): T

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T = onCreateView(inflater, container)

    open fun initView() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
