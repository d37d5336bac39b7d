/*
 * Fragment base that runs initView after the superclass onViewCreated, so the superclass's work
 * there is finished first; initView does nothing unless overridden.
 */
package com.base.ui.fragment.core.binding

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding

/** Binding page base whose page sets itself up in [initView] once its view exists. */
abstract class BaseBindingFragment<B : ViewDataBinding> : app.common.base.binding.BaseBindingFragment<B>() {

    open fun initView() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
