package com.lib.common.ui.base.page

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Binding page base of the scenes' pages: [uiScope] runs while the page lives, [onRelease] when it goes. */
abstract class BaseBindingFragment<B : ViewDataBinding> : app.common.base.binding.BaseBindingFragment<B>() {

    val uiScope: CoroutineScope
        get() = lifecycleScope

    open fun onRelease() = Unit

    override fun onDestroy() {
        onRelease()
        super.onDestroy()
    }
}
