/*
 * Early-rise check-in history page: once the activity is created it sets the back button to finish
 * the activity, attaches the history adapter to a vertical list and subscribes to getHistory.
 * Results are observed on the main thread, composed with the base fragment's bindLifecycle(), and
 * the records of each non-null result go to the adapter.
 */
package com.cc.bb.apacket13.signIn.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.common.base.binding.BaseBindingFragment
import app.signin.getup.adapter.GetUpEarlyHistoryAdapter
import app.signin.getup.history.GetUpEarlyHistoryViewModel
import health.app.feature.main.databinding.NewSignInFragmentHistoryBinding

/**
 * @Name GetUpEarlyHistoryFragment
 * @Description 早起打卡历史
 */
@Route(path = "/new/morning/page/history")
class GetUpEarlyHistoryFragment : BaseBindingFragment<NewSignInFragmentHistoryBinding>() {


    /**
     * Built directly rather than through ViewModelProvider, so it belongs to this fragment object
     * and is created on the first getViewModel call.
     */
    private val historyViewModel by lazy { GetUpEarlyHistoryViewModel() }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.setBackClickListener{
            requireActivity().finish()
        }
        setupRecyclerView()

        // The error callback is empty, so a failed load leaves the adapter unchanged.
        getViewModel().getHistory().observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle())
            .subscribe({
                if (it != null) {
                    adapter.setList(it.records)
                }
            },{

            })
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when setupRecyclerView
     * runs even though it is declared below.
     */
    private val adapter = GetUpEarlyHistoryAdapter()

    fun setupRecyclerView() {
        binding.historyList.adapter = adapter
        binding.historyList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NewSignInFragmentHistoryBinding {
        return NewSignInFragmentHistoryBinding.inflate(inflater, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getViewModel() = historyViewModel

}
