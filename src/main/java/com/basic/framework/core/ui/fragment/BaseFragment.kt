package com.basic.framework.core.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A screen over one binding: the subclass makes the binding and fills the views once they stand. */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {
    private var viewBinding: VB? = null

    /** The binding of the view; there between onCreateView and onDestroyView. */
    val binding: VB
        get() = viewBinding ?: throw IllegalStateException("The view of ${javaClass.simpleName} is not created")

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /** Called once the view is created. */
    open fun onViewReady() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createViewBinding(inflater, container)
        created.setLifecycleOwner(viewLifecycleOwner)
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
