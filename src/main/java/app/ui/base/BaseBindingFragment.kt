/*
 * Lets a subclass build its binding through inflateBinding and split its setup into two hooks.
 * Both hooks run after the view is created.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * A page on the binding that [inflateBinding] makes (the app's binding page base under this
 * package's names): once its view exists [onViewCreated] runs, then [initViews]; [clearViewCache]
 * drops what the page keeps of its views.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : app.common.base.binding.BaseBindingFragment<B>() {

    abstract fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): B

    /**
     * Only forwards, so a subclass supplies inflateBinding and need not override this.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B = inflateBinding(inflater, container)

    open fun onViewCreated() = Unit

    open fun initViews() = Unit

    open fun clearViewCache() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The hooks run after super returns: onViewCreated first, then initViews. initViews can
        // therefore rely on what onViewCreated set.
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
        initViews()
    }
}
