/*
 * Adapts the shared binding fragment base: after the framework's onViewCreated, the no-argument
 * onViewCreated hook runs, by which time binding holds the new view.
 */
package app.core.common.ui.base.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding

/** A scene page on the binding that [createBinding] makes; [onViewCreated] (no arguments) sets it up (the app's binding page base under this package's names). */
abstract class BaseBindingFragment<T : ViewDataBinding> : app.common.base.binding.BaseBindingFragment<T>() {
    open fun onViewCreated() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }
}
