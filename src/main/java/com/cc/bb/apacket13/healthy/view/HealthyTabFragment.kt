/*
 * Computes a body mass index from two decimal inputs and shows the rounded number plus a category
 * label. initViews sets the styled title and then calls bindTextWatchers, so the calculate button
 * does nothing until initViews has run. calculateBmi reads both fields, does the arithmetic,
 * writes the number to one view and picks a label for another. The lazily created HealthyViewModel
 * is handed to the base class, but the BMI path never touches it.
 */
package com.cc.bb.apacket13.healthy.view

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import app.core.util.common.misc.SpanFormatter
import ad.dialog.timer.DecimalEditTextHelper
import app.logging.LogManager
import health.app.feature.main.databinding.NewHealthTabFragmentHomeBinding
import app.home.module.page.healthy.viewmodel.HealthyViewModel
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 身体质量指数
 */
@Route(path = "/new/healthy/page/new/home")
class HealthyTabFragment : BindingFragment<NewHealthTabFragmentHomeBinding>() {


    // 绑定入口
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = NewHealthTabFragmentHomeBinding.inflate(inflater, container, false)

    /**
     * initViews calls this once; a second call would add another pair of watchers while the click
     * listener would simply be replaced.
     */
    fun bindTextWatchers() {
        binding.etHeightNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Runs on every keystroke with a limit of 5, working on the EditText itself rather
                // than on the callback arguments.
                DecimalEditTextHelper.filterInput(binding.etHeightNum,5)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.etWeightNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                DecimalEditTextHelper.filterInput(binding.etWeightNum,5)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        binding.btnCalculate.setOnClickListener() {
            calculateBmi()
        }
    }

    /**
     * 测量身体质量指数
     */
    private fun calculateBmi() {
        val inputHeight = binding.etHeightNum.text.toString()
        val inputWeight = binding.etWeightNum.text.toString()

        // 任一输入为空时不计算
        if (inputHeight.isNullOrEmpty() || inputWeight.isNullOrEmpty()) {
            // Blank fields leave both result views showing whatever they held before.
            return
        }
        // 计算逻辑
        val height = inputHeight.toDouble()
        val weight = inputWeight.toDouble()
        // Height is divided by 100 before squaring: 170 and 65 give square 2.89 and bim about
        // 22.49.
        val square = (height / 100) * (height / 100)
        val bim = weight / square

        binding.tvWeightDisplayValue.text = DecimalEditTextHelper.roundToTwoPlaces(bim).toString()

        // The label is chosen from this value, not from the raw bim, so the ranges below apply to
        // what selectionPosition returns.
        val curBim = DecimalEditTextHelper.selectionPosition(bim)

        LogManager.debug("身高=$height,体重=$weight,身高 * 身高=$square,BIM=$curBim")


        // Ranges are tried in order: 22.49 misses the first and lands in 18.5..23.9, giving 正常.
        // Any value matching no range, including those above 27.9, shows 肥胖.
        when (curBim) {
            /* 不大于18.4，身体偏瘦 */
            in Double.NEGATIVE_INFINITY..18.4 -> {
                binding.tvBodyStateDisplayValue.text = "偏瘦"
            }

            /* 18.5到23.9，身体正常 */
            in 18.5..23.9 -> {
                binding.tvBodyStateDisplayValue.text = "正常"
            }

            /* 24到27.9，身体偏重 */
            in 24.0..27.9 -> {
                binding.tvBodyStateDisplayValue.text = "偏重"
            }

            /* 其余情况，身体肥胖 */
            else -> {
                binding.tvBodyStateDisplayValue.text = "肥胖"
            }
        }


    }


    override fun initViews() {
        binding.tvHealthTitle.text = "身体质量指数"
        binding.tvHealthTitle.text = SpanFormatter.styleFirstFull("身体质量指数", "身体", 32, Color.parseColor("#FE7B0A"), true)


        bindTextWatchers()

    }

    /** 获取当前 ViewModel 实例（不可空） */
    override fun provideViewModel(): BaseViewModel = requireViewModel()


    // ViewModel 懒加载
    private val viewModel by lazy {
        // NewInstanceFactory builds the view model through its no-argument constructor, and the
        // provider keeps one instance per fragment store, so later lookups reuse it.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            HealthyViewModel::class.java
        )
    }

    fun requireViewModel(): HealthyViewModel = viewModel
}
