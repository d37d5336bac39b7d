/*
 * Supplies a guide overlay component with fixed placement values: default fit and anchor, no X
 * offset and a Y offset of -80. Its view is the guide_chart layout, inflated fresh on each
 * request.
 */
package com.cc.bb.module_mine.view.guide

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import com.feature.common.guide.component.GuideComponent
import com.module.ui.guide.R
import o0oOoo00.oO0o0o0.oo0O0oo_2

class ChartComponent : GuideComponent, oo0O0oo_2 {

    override fun getFitPosition(): Int {
        return GuideComponent.FIT_DEFAULT
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return -80
    }

    override fun getAnchor(): Int {
        return GuideComponent.ANCHOR_DEFAULT
    }

    /**
     * 加载布局资源。
     * @param inflater 布局填充器
     * @return 组件视图
     */
    @SuppressLint("InflateParams")
    override fun getView(inflater: LayoutInflater): View {
        // With a null parent and attachToRoot false, the inflated root comes back unattached for
        // the caller to place. The lint suppression covers that null parent.
        return inflater.inflate(R.layout.guide_chart, null, false)
    }
}
