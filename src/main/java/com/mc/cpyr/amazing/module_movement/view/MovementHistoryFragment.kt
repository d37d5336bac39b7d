/*
 * Shows a vertical list fed by PageListViewModel.pagesSubject, and each emission replaces the
 * DetailAdapter contents. All wiring happens in initViews: the back button, the layout manager and
 * adapter, then the observer. The view model is built lazily and scoped to this fragment, and
 * provideViewModel hands the same instance to the base class.
 */
package com.mc.cpyr.amazing.module_movement.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import com.app.main.modules.movement.databinding.MovementHistoryBinding
import app.feature.detail.adapter.DetailAdapter
import app.habits.ui.PageListViewModel

@Route(
    path = "/movement/page/history",
)
class MovementHistoryFragment : BindingFragment<MovementHistoryBinding>() {

    /**
     * Both viewModel and provideViewModel read through this lazy, so one instance is created on
     * first access; NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModelLazy: Lazy<PageListViewModel> = kotlin.lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PageListViewModel::class.java)
    }
    private val viewModel
        get() = viewModelLazy.value
    private val adapter = DetailAdapter()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): MovementHistoryBinding {
        return MovementHistoryBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Back finishes the whole host activity rather than popping only this fragment.
        binding.toolbar.setBackClickListener {
            requireActivity().finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // With the fragment as lifecycle owner, the observer is removed when the fragment is
        // destroyed.
        viewModel.pagesSubject.observe(this, Observer {
            adapter.setList(it)
        })
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }
}
