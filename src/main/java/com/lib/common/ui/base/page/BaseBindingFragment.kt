package com.lib.common.ui.base.page

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Binding page base of the scenes' pages: [uiScope] runs while the page lives, [loadData] once its view is made, [onRelease] when it goes. */
abstract class BaseBindingFragment<B : ViewDataBinding> : app.common.base.binding.BaseBindingFragment<B>() {

    val uiScope: CoroutineScope
        get() = lifecycleScope

    open fun onRelease() = Unit

    /** Loads the page's data once its view is made. */
    open fun loadData() = Unit

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    override fun onDestroy() {
        onRelease()
        super.onDestroy()
    }
}
