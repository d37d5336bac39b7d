/*
 * Shows a vertical list of past movement entries: setup wires the back button to finish the host
 * activity, attaches a MovementTypeAdapter to the history list and feeds it each list the view
 * model's history LiveData emits. One lazily built ExerciseReminderViewModel serves both that
 * observation and provideViewModel.
 */
package com.cc.bb.apacket13.movement.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import app.exercise.reminder.ExerciseReminderViewModel
import app.movement.adapter.MovementTypeAdapter
import health.app.feature.main.databinding.NewMovementFragmentHistoryBinding

/**
 * @Name MovementHistoryFragment
 * @Description 时刻运动历史
 */
@Route(path = "/new/movement/page/new/history")
class MovementHistoryFragment : BindingFragment<NewMovementFragmentHistoryBinding>() {
    /**
     * Built on first access and scoped to this fragment through NewInstanceFactory, which calls a
     * no-argument constructor; later accesses return the stored instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            ExerciseReminderViewModel::class.java
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NewMovementFragmentHistoryBinding {
        return NewMovementFragmentHistoryBinding.inflate(inflater, container, false)
    }

    private val adapter = MovementTypeAdapter()

    override fun initViews() {
        binding.toolbar.setBackClickListener{
            requireActivity().finish()
        }
        binding.historyList.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        binding.historyList.adapter = adapter

        // The fragment itself is the lifecycle owner, so lists arrive only while it is at least
        // started, and each emitted list is handed whole to setList.
        getMovementViewModel().getHistoryList().observe(this, Observer {
            adapter.setList(it)
        })
    }

    override fun provideViewModel(): BaseViewModel {
        return getMovementViewModel()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getMovementViewModel() = viewModel

}
