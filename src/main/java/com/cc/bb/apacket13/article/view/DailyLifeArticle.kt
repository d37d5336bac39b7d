/*
 * Provides a routable fragment that inflates a head binding, clears its text view and closes the
 * host activity when the icon is tapped. Its PageRow view model is created lazily and handed to
 * the base class through provideViewModel.
 */
package com.cc.bb.apacket13.article.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import health.app.feature.main.databinding.NewArticleDailyLifeHeadBinding
import app.water.db.table.PageRow
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/new/daily/life/article/page/life")
class DailyLifeArticle : BindingFragment<NewArticleDailyLifeHeadBinding>() {
    val viewModel by lazy {
        // NewInstanceFactory builds PageRow through its no-argument constructor, and the instance
        // is scoped to this fragment.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[PageRow::class.java]
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): NewArticleDailyLifeHeadBinding {
        return NewArticleDailyLifeHeadBinding.inflate(inflater, parent, false)
    }

    override fun initViews() {
        binding.tvArticleDailyLife.text = ""
        binding.icon.setOnClickListener {
            // Tapping the icon finishes the whole hosting activity, not just this fragment.
            requireActivity().finish()
        }
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }
}
