/*
 * Hosts the interactive course screen as a routed fragment. It inflates the TransactionsResponse
 * binding and hands a WidgetCourseViewModel to the base class. On first load it preloads
 * ActionRunner and makes the title bar's back button finish the activity.
 */
package com.dn.cxs.step.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.action.dispatch.ActionRunner
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import com.mc.cpyr.common.util.bar.StatusBarUtil as StatusBar
import com.alibaba.android.arouter.facade.annotation.Route
import app.module.main.step.databinding.TransactionsResponse
import app.module.main.step.viewmodel.WidgetCourseViewModel

/**
 * Describe：交互课程
 */
@Route(path = "/viRun/fragment/widget/course")
class DailyWidgetCourse : BindingFragment<TransactionsResponse>() {

    /**
     * Created lazily on first use and scoped to this fragment; NewInstanceFactory can only build a
     * view model that has a no-argument constructor.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WidgetCourseViewModel::class.java) }

    override fun onResume() {
        super.onResume()
        // The light status bar is applied on every resume, so it is set again after returning from
        // another screen.
        StatusBar.setLightMode(requireActivity(), true)
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): TransactionsResponse {
        return TransactionsResponse.inflate(layoutInflater, group, false)
    }

    override fun onFirstLoad() {
        // Preloading runs once, before the back button is wired, and does not run again when the
        // fragment only resumes.
        ActionRunner.preload()
        binding.titleBar.setBackClickListener { requireActivity().finish() }
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
