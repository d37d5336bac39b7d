/*
 * Adapts the shared binding fragment base: createBinding forwards to inflateView, and onSceneShow
 * runs once for each created view, after the binding is stored.
 */
package app.common.ui.base.fragment.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Binding page base of a scene's page: made by [inflateView], shown in [onSceneShow]. */
abstract class BaseBindingFragment<B : ViewDataBinding> : app.common.base.binding.BaseBindingFragment<B>() {

    abstract fun inflateView(inflater: LayoutInflater, parent: ViewGroup?): B

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B = inflateView(inflater, container)

    /**
     * The view lifecycle's scope cancels its coroutines when the view is destroyed; reading it
     * while no view exists throws IllegalStateException.
     */
    val scope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    open fun onSceneShow() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSceneShow()
    }
}
