/*
 * Shows a form where the user picks one of two radio options and enters three numbers, then hands
 * them to the view model as a PagingParams. setupObservers binds the view model, sets a styled
 * title, starts an ad and keeps the radio group in step with the view model's likeCount. The
 * submit button reads the form back.
 */
package com.mc.cpyr.amazing.module_body.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.ad.dialog.AdManager
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import app.core.util.common.misc.SpanFormatter
import app.lib.core.module.body.R
import app.lib.core.module.body.databinding.BodyBinding
import app.feature.home.model.PagingParams
import app.lib.core.module.body.viewmodel.HomeViewModel

@Route(path = "/body/page/home")
class BodyFragment: BindingFragment<BodyBinding>()  {
    /**
     * Created on first access, with this fragment as owner, so provideViewModel and the binding
     * share one instance; NewInstanceFactory needs HomeViewModel to have a no-argument
     * constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[HomeViewModel::class.java]
    }

    override fun provideViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun setupObservers() {
        binding.bindViewModel(viewModel)
        setupTitle()
        loadAd()

        viewModel.likeCount.observe(this) {
            // A likeCount of 1 checks check_like and 2 checks no_like; any other value leaves the
            // current selection as it is.
            when (it) {
                1 -> {
                    binding.radioGroup.check(R.id.check_like)
                }
                2 -> {
                    binding.radioGroup.check(R.id.no_like)
                }
            }
        }

        binding.titleBar.setBackClickListener {
            requireActivity().finish()
        }
        binding.submitButton.setOnClickListener {
            // This reverses the mapping above: check_like gives 1, no_like gives 2, and no checked
            // button gives null.
            var sex: Int? = if (binding.radioGroup.checkedRadioButtonId == R.id.check_like) {
                1
            } else {
                if (binding.radioGroup.checkedRadioButtonId == R.id.no_like) {
                    2
                } else {
                    null
                }
            }

            // toIntOrNull turns blank or non-numeric text into null, so "" or "abc" sends no value
            // for that field.
            val age = binding.inputOne.text.toString().toIntOrNull()
            val height = binding.inputTwo.text.toString().toIntOrNull()
            val weight = binding.inputThree.text.toString().toIntOrNull()

            // The order is sex, height, age, weight, which differs from the field order, since age
            // comes from inputOne.
            viewModel.bindModel(PagingParams(sex, height, age, weight))

        }
    }

    private fun setupTitle() {
        binding.apply {
            titleView.text = SpanFormatter.styleAllOccurrences(
                StringDecoder2.decode(ByteArray(0), 41), emptyArray(),
                Color.parseColor(ByteStringDecoder.decode(ByteArray(0), 83)), false
            )
        }
    }

    private fun loadAd() {

        AdManager.showAd(
            ByteStringDecoder.decode(ByteArray(0), 32),
            binding.adContainer,
            this,
            AdManager.createAdConfig()
        ) { _: AdStatus ->
            // ad status changes are not handled on this page
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BodyBinding {
        // Passing false leaves attaching the root view to the fragment's own container.
        return BodyBinding.inflate(inflater, container,false)
    }
}
