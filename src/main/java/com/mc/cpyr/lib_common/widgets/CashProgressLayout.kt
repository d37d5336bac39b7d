/*
 * Displays a cash gauge split across two progress bars, with its observable fields bound into an
 * inflated layout. Setting mMoney animates the shown progress from zero up to that amount, and
 * each frame moves a label over the bars. Setting mMax rebuilds the remaining-amount text from the
 * current mMoney, so mMoney should be set first.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField

import app.core.util.common.AttrStyleables
import app.core.util.common.LayoutIds
import app.ui.binding2.ProgressLayoutBinding
import app.game.reward.GaugeController

import app.util.text.codec.strings.StringDecoder

import androidx.databinding.DataBindingUtil as BindingInflater

class CashProgressLayout(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ProgressLayoutBinding
    /**
     * Only one animation runs at a time; starting a new one ends the old one first.
     */
    private var animator: ValueAnimator? = null

    var mMoney = 0f
        set(money) {
            field = money
            mProgress.set(money.toInt())
            // The animation starts at zero, so mProgress drops back from the value just set.
            animateProgress(mMoney.toInt())
        }

    var mProgress = ObservableField<Int>(0)
    var sMAX = ObservableField<String>()
    var mMaxProgress = ObservableField<Int>(0)

    var mMax = 100
        set(max) {
            // Remaining amount: max 100 with mMoney 40 formats 60.
            val d = GaugeController.instance.formatValue(max - mMoney)
            sMAX.set(StringDecoder.decode(byteArrayOf(), 201) + d + StringDecoder.decode(byteArrayOf(), 66))
            // The first bar takes 30 units, so max 100 leaves 70 for the second bar.
            mMaxProgress.set(max - 30)
        }

    var mMode = ObservableField<Int>(0)

    private fun inflateBinding() {
        binding = BindingInflater.inflate(
            LayoutInflater.from(context),
            LayoutIds.layoutCashProgress, this, true
        ) as ProgressLayoutBinding
        binding.setProgressLayout(this)
    }

    // The first bar covers progress up to 30, the second bar the remainder.
    private fun getLabelOffset(progress: Int): Int {
        // Example: progress 50, first bar 300 px wide, second bar 700 px with max 70, gives 300 +
        // 700/70*20 = 500.
        val pro = if (progress <= 30) {
            (binding.progressBar.width.toFloat() / binding.progressBar.max * progress).toInt()
        } else {
            binding.progressBar.width + (binding.progressBarMax.width.toFloat() / binding.progressBarMax.max * (progress - 30)).toInt()
        }
        return pro
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

    }


    // Centers the label horizontally over the given progress position.
    private fun placeLabel(progress: Int) {
        val mLocation = IntArray(2)
        binding.progressBar.getLocationInWindow(mLocation)
        val offset = getLabelOffset(progress)
        // Window x of the bar plus the offset, minus half the label width.
        val margin = mLocation[0] + offset - binding.progressLabel.width / 2
        val layoutParams = binding.progressLabel.layoutParams
        // With any other params type the label is not moved.
        if (layoutParams != null && layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.marginStart = margin
            binding.progressLabel.layoutParams = layoutParams
        }
    }

    private fun animateProgress(progress: Int) {
        // end() jumps the old animation to its final value before it is replaced.
        if (animator != null) animator!!.end()
        // Zero or negative money keeps the setter's value and does not move the label.
        if (progress <= 0) {
            return
        }
        animator = ValueAnimator.ofInt(0, progress)
        animator!!.duration = 1000
        animator!!.interpolator = DecelerateInterpolator()
        animator!!.repeatCount = 0
        animator!!.addUpdateListener { animation ->
            val i = animation.animatedValue as Int
            mProgress.set(i)
            placeLabel(i)
        }
        animator!!.start()
    }

    fun cancelAnimation() {
        if (animator != null) {
            // Unlike end(), cancel() leaves progress at the current frame.
            animator!!.cancel()
            animator = null
        }
    }

    /**
     * This block runs after the fields above are initialised, so mMode exists here; the binding is
     * inflated before the mode is read.
     */
    init {
        inflateBinding()
        var ta: TypedArray? = null
        try {
            ta = context.obtainStyledAttributes(attrs, AttrStyleables.cashProgressLayout)
            mMode.set(ta.getInt(AttrStyleables.cashProgressLayoutMode, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycled even when reading fails, which leaves mode at 0.
            ta?.recycle()
        }
    }

    /**
     * Used for XML inflation, with no default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
