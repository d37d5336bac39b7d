/*
 * Adapts the app.common binding base to three hooks. createBinding delegates to inflateBinding,
 * initView runs after the superclass's onViewCreated, and onFirstVisible runs on the first
 * onResume of this instance.
 */
package com.dn.vi.app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * A popup page on the binding that [inflateBinding] makes (the app's binding page base under this
 * package's names): [initView] sets it up once its view exists, [onFirstVisible] runs when it is
 * first resumed, [fragmentScope] ends with its view.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : app.common.base.binding.BaseBindingFragment<B>() {

    /**
     * shown belongs to the fragment instance, not its view, so a view recreated from the back
     * stack does not fire onFirstVisible again; a new instance starts at false.
     */
    private var shown = false

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B = inflateBinding(inflater, container)

    open fun initView() = Unit

    open fun onFirstVisible() = Unit

    fun fragmentScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!shown) {
            shown = true
            onFirstVisible()
        }
    }
}
