/*
 * Owns a data binding for exactly the lifetime of the fragment's view. onCreateView makes it with
 * onCreateViewBinding, ties it to viewLifecycleOwner and returns its root, and onDestroyView
 * unbinds and clears it. getBinding therefore works between those two calls and throws outside
 * them. onFirstVisible is gated per instance, so a recreated view does not fire it again.
 */
package com.dn.vi.app.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Page base: [onCreateViewBinding] makes the page's binding, [onArgumentsParsed] runs once the view
 * exists (the page reads its arguments there), and [onFirstVisible] runs at the page's first resume.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    private var binding: B? = null
    private var shown = false

    abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    fun getBinding(): B = binding ?: throw IllegalStateException("binding is only valid while the view exists")

    /** A scope that ends with the page's view. */
    fun getCoroutineScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

    open fun onArgumentsParsed() {}

    open fun onFirstVisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = onCreateViewBinding(inflater, container)
        binding = b
        // With the view's lifecycle as owner, LiveData used in the layout stops being observed
        // once the view is destroyed.
        b.setLifecycleOwner(viewLifecycleOwner)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onArgumentsParsed()
    }

    override fun onResume() {
        super.onResume()
        if (!shown) {
            shown = true
            onFirstVisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }
}
