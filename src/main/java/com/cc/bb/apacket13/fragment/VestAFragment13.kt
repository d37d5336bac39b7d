/*
 * Walk home screen built entirely in code. createView constructs a StepCardView and keeps it as
 * the WalkView, and initData later passes that view to a WalkPresenterImpl through attachView.
 * initData depends on createView having run first, because it reads the lateinit view.
 */
package com.cc.bb.apacket13.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mc.cpyr.common.util.bar.StatusBarUtil as AdSlot2
import app.module.feature.main.WalkPresenterImpl
import app.walk.stepcard.StepCardView
import app.module.feature.walk.home.WalkPresenter
import app.walk.home.contract.view.WalkView
import app.vest.lib.ui.fragment.base.VestBaseFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/vestA13/fm13/home13")
class VestAFragment13 : VestBaseFragment() {
    override val layoutId: Int get() = 0  // 不用XML文件

    private lateinit var view: WalkView

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // 纯代码创建 StepCardView
        view = StepCardView(requireContext())
        // The cast succeeds because the stored object is the StepCardView created just above.
        return view as View
    }

    override fun onResume() {
        super.onResume()
        AdSlot2.setLightMode(requireActivity(), true)
    }

    override fun initData() {
        // 用 WalkPresenter 绑定视图
        val presenter: WalkPresenter = WalkPresenterImpl(this)
        presenter.attachView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
