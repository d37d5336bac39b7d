/*
 * Gives fragment pages a fixed startup order. The binding is inflated and tied to the view
 * lifecycle in onCreateView. onViewCreated then calls provideViewModel, initView and initData in
 * that order, and the first onResume runs lazyLoad.
 */
package com.runkit.common.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.databinding.ViewDataBinding
import app.common.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Fragment base for a page with a binding and a view model: [inflateBinding] makes the page,
 * [initView] and [initData] set it up when the view is created, and [lazyLoad] runs at the first resume.
 */
abstract class BaseVMFragment<B : ViewDataBinding> : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B
        private set

    /**
     * A fragment field, not tied to the view, so lazyLoad runs once per fragment instance even if
     * the view is destroyed and made again.
     */
    private var loaded = false

    /** Work that ends with the page's view. */
    val fragmentScope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun provideViewModel(): BaseViewModel

    open fun initView() {}

    open fun initData() {}

    open fun lazyLoad() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, container)
        // Uses the view's lifecycle owner so LiveData bound in the layout stops updating once the
        // view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        provideViewModel()
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
    }
}
