/*
 * Inflates a data-binding layout for a fragment and calls fetchData once per created view, as soon
 * as the view exists, the fragment is resumed and it is not hidden. Subclasses supply the layout
 * id and the loading logic. onCreateView, onResume and onHiddenChanged each re-check readiness,
 * while onPause and onDestroyView clear their flags.
 */
package app.core.main.shared.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.framework.ui.fragment.binding.BaseFragment

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment<T>() {

    private var isViewCreated = false
    private var isResumed = false
    private var needsLoad = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        // Returns the binding stored by onCreateView, so it only works after that has run.
        return binding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resetting here makes a recreated view, such as one restored from the back stack, load
        // its data again.
        needsLoad = true
        val binding: T = DataBindingUtil.inflate(
            inflater, getLayoutResId(), container, false
        )
        setBinding(binding)
        isViewCreated = true
        loadIfReady()
        return binding().getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadIfReady()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        loadIfReady()
    }

    // Loads data once, the first time the view exists, is resumed and is visible.
    private fun loadIfReady() {
        if (needsLoad && isViewCreated && isResumed && !isHidden()) {
            needsLoad = false
            fetchData()
        }
    }

    abstract fun fetchData()

    abstract fun getLayoutResId(): Int
}
