/*
 * Adapts the shared binding fragment base: its createBinding hook is forwarded to the abstract
 * two-argument onCreateView, which subclasses implement to inflate and return their binding.
 */
package com.base.core.app.ui.page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** A fragment whose view is the binding that [onCreateView] inflates (the app's binding page base under this package's names). */
abstract class BaseBindingFragment<T : ViewDataBinding> : app.common.base.binding.BaseBindingFragment<T>() {
    /**
     * This is not Fragment.onCreateView: it takes two arguments and returns the binding, not a
     * View.
     */
    abstract fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): T

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T = onCreateView(inflater, container)
}
