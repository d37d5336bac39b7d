package com.base.core.app.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A fragment whose view is the binding that [onCreateView] inflates. */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {
    lateinit var binding: T

    abstract fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = onCreateView(inflater, container)
        return binding.root
    }
}
