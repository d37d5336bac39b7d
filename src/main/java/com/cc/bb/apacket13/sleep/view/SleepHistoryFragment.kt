/*
 * Shows the user's sleep history as a vertical list. SleepViewModel, aliased here, supplies
 * sleepItems as LiveData, and each emission is handed to one SleepRecordAdapter. The toolbar's
 * back action finishes the host activity.
 */
package com.cc.bb.apacket13.sleep.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.base.BindingFragment
import app.sleep.ui.list.SleepRecordAdapter
import app.sleep.vm2.SleepViewModel as SleepHistoryViewModel
import health.app.feature.main.databinding.NewSleepFragmentHistoryBinding

@Route(path = "/new/sleep/history/new/home")
class SleepHistoryFragment : BindingFragment<NewSleepFragmentHistoryBinding>() {

    /**
     * Lazily created and scoped to this fragment; NewInstanceFactory needs a no-argument
     * constructor.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(SleepHistoryViewModel::class.java)
    }
    /**
     * Created once with the fragment and reattached to the list each time the views are set up.
     */
    private val adapter:SleepRecordAdapter = SleepRecordAdapter()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): NewSleepFragmentHistoryBinding {
        return NewSleepFragmentHistoryBinding.inflate(inflater,parent,false)
    }

    override fun initViews() {
        binding.toolbar.setBackClickListener {
            requireActivity().finish()
        }
        binding.historyList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.historyList.adapter=  adapter
        // Each emission replaces the adapter's whole list through setList.
        viewModel.sleepItems.observe(this, Observer {
            adapter.setList(it)
        })
    }

    override fun provideViewModel() = viewModel
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
