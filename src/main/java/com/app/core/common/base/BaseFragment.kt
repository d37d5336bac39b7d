/*
 * Drives a fixed order. onCreateView asks the subclass for the binding, ties it to the view
 * lifecycle and keeps it; onViewCreated fetches the view model, runs initView, and then sets a
 * flag that the next onResume consumes to call onFirstLoad once. The binding is dropped in
 * onDestroyView, so a view recreated from the back stack sets the flag again and loads again.
 */
package com.app.core.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.common.base.BaseViewModel

/**
 * A screen over one data binding and its view model: the subclass makes the binding, sets up its
 * views in initView, and loads its data in onFirstLoad, which runs on the first resume of a view.
 */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {
    private var viewBinding: VB? = null
    private var firstLoadPending = false

    /** The binding of the view; there between onCreateView and onDestroyView. */
    val binding: VB
        get() = viewBinding ?: throw IllegalStateException("The view of ${javaClass.simpleName} is not created")

    /** The view model the screen shows. */
    abstract fun obtainViewModel(): BaseViewModel

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): VB

    /** Sets up the views; called once the view is created. */
    abstract fun initView()

    /** Loads the screen's data; called on the first resume after the view is created. */
    open fun onFirstLoad() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container)
        // Using the view's lifecycle rather than the fragment's stops LiveData bound in the layout
        // from updating a view that is already destroyed.
        created.setLifecycleOwner(viewLifecycleOwner)
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before initView so the model exists when the views are set up; the returned model
        // is not stored here.
        obtainViewModel()
        initView()
        firstLoadPending = true
    }

    override fun onResume() {
        super.onResume()
        if (firstLoadPending) {
            // Cleared first, so later resumes, such as returning from another screen, skip the
            // load.
            firstLoadPending = false
            onFirstLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, reading binding throws until the next onCreateView.
        viewBinding = null
    }
}
