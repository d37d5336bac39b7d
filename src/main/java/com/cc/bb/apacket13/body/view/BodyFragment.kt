/*
 * Screen where the user enters gender, birth, height and weight and saves them as a BodyData
 * record through a WaterDbViewModel. initViews binds the view model to the layout, styles the
 * title and starts the ad load. It also mirrors the observed chapterCount into the gender radio
 * group. The confirm button reads the form back and calls saveRecord, and the binding, observer,
 * save and provideViewModel all share the one lazily created view model.
 */
package com.cc.bb.apacket13.body.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ad.dialog.AdManager
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import app.core.util.common.misc.SpanFormatter
import com.mc.cpyr.common.util.bar.StatusBarUtil as AdSlot2
import app.module.feature.main.R
import oOooooo.oOooooo.oOooooo0.oOooooo0.oOooooo.oOooooo0.BodyData
import app.water.db.viewmodel.WaterDbViewModel
import health.app.feature.main.databinding.NewBodyFragmentHomeBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/new/body/page/new/home")
class BodyFragment : BindingFragment<NewBodyFragmentHomeBinding>() {

    /**
     * Created on first access and scoped to this fragment; NewInstanceFactory builds it with a
     * no-argument constructor, and later reads return the same instance from the provider.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            WaterDbViewModel::class.java
        )
    }

    private val viewModel by viewModelLazy

    /**
     * The ad goes into adContainer with this fragment as the load callback, and the completion
     * callback does nothing.
     */
    private fun loadAd() {
        AdManager.showAd(
            adKey = "load_msg",
            viewGroup = binding.adContainer,
            loadCallback = this@BodyFragment,
            nativeViewFactory = AdManager.createAdConfig(),
            callBack = { }
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NewBodyFragmentHomeBinding {
        return NewBodyFragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only at creation, so the mode is set again each time the
        // fragment comes back to the foreground.
        AdSlot2.setLightMode(requireActivity(), true)
    }

    private fun showTitle() {
        // Every occurrence of the target substring inside the full title is coloured and made
        // bold, and the rest of the text keeps its default style.
        binding.title.text = SpanFormatter.styleAllOccurrences(
            text = "记录身体数据",
            targets = arrayOf("身体数据"),
            color = Color.parseColor("#FE7B0A"),
            bold = true
        )
    }

    override fun initViews() {
        binding.model = viewModel
        showTitle()
        loadAd()
        // 1 = 男，2 = 女
        viewModel.chapterCount.observe(this) { v ->
            when (v) {
                // Any other value, including null, matches no branch and leaves the current
                // selection as it is.
                1 -> binding.bodyGenderGroup.check(R.id.maleRadioButton)
                2 -> binding.bodyGenderGroup.check(R.id.femaleRadioButton)
            }
        }

        binding.toolbar.setBackClickListener { requireActivity().finish() }
        binding.confirmButton.setOnClickListener {
            val genderValue: Int? = when (binding.bodyGenderGroup.checkedRadioButtonId) {
                R.id.maleRadioButton -> 1
                R.id.femaleRadioButton -> 2
                else -> null                         // 未选中时为 null
            }
            // toIntOrNull gives null for empty or non-numeric text, so "170" becomes 170 while ""
            // or "170.5" becomes null and is saved as null.
            val heightValue = binding.bodyHeightEt.text.toString().toIntOrNull()
            val birthValue = binding.bodyBirthEt.text.toString().toIntOrNull()
            val weightValue = binding.bodyWeightEt.text.toString().toIntOrNull()
            // The birth field is stored as birth, and no range check is applied before saving.
            val bodyData = BodyData(
                gender = genderValue,
                birth = birthValue,
                height = heightValue,
                weight = weightValue
            )

            viewModel.saveRecord(bodyData)
        }
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

}
