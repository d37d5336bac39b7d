package com.common.ui.base.fragment.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Binding page base: the page makes its binding in [onCreateView] and starts in [onReady]. */
abstract class BaseBindingFragment<B : ViewDataBinding> : app.common.base.binding.BaseBindingFragment<B>() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): B

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B = onCreateView(inflater, container)

    fun binding(): B = binding

    fun uiScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

    open fun onReady() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onReady()
    }
}
