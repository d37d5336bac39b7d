package com.frame.ui.fragment.vm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Fragment base for a data-binding layout with one view model: inflates [getLayoutId], creates the
 * view model once, then runs [initView], [initListener] and [initData] when the view is created.
 * (Its base is the support-library Fragment stand-in, so that ARouter can route to its screens.)
 */
abstract class BaseVMFragment<B : ViewDataBinding, VM : ViewModel> : androidx.fragment.app.Fragment() {

    private var binding: B? = null

    private val viewModelLazy = lazy { createViewModel() }

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    open fun initView() {}

    open fun initListener() {}

    open fun initData() {}

    fun getBinding(): B = binding ?: throw IllegalStateException("The view of $this is not created")

    fun getViewModel(): VM = viewModelLazy.value

    /** A scope that ends with the fragment's view. */
    fun getUiScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created: B = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        created.setLifecycleOwner(viewLifecycleOwner)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }
}
