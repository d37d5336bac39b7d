/*
 * Displays a title and a gold amount in one color set by an attribute, and animates the amount
 * when an award arrives. animateGold reads the current value from GaugeController and runs a value
 * animation on the gold text from that value to the value plus the award. The observer writes the
 * label once the animation finishes, and then the award is passed to GaugeController.addValue.
 * setGoldNum only forwards to animateGold.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.mc.cpyr.lib_common.utils.anim.AnimType
import app.core.util.common.AttrStyleables
import app.core.util.common.LayoutIds
import app.core.util.common.ViewIds
import app.game.reward.GaugeController
import app.animation.lifecycle.AnimationEvent
import app.animation.lifecycle.AnimationFactory
import app.logging.LogManager
import ui.view.ext.applyTextColor

class MySelfGoldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var myselfTitle: AppCompatTextView
    lateinit var myselfGold: AppCompatTextView

    var color = 0

    init {
        val inflate = inflate(context, LayoutIds.mySelfGoldView, this)
        myselfTitle = inflate.findViewById(ViewIds.myselfTitle)
        myselfGold = inflate.findViewById(ViewIds.myselfGold)

        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, AttrStyleables.mySelfGoldView)
        // The color defaults to 0 when the attribute is absent, and that value is still applied to
        // both texts below.
        color = typedArray.getColor(AttrStyleables.mySelfGoldViewColor, 0)
        typedArray.recycle()

        //文字颜色
        myselfTitle.applyTextColor(color)
        myselfGold.applyTextColor(color)

    }

    private val log get() = LogManager.obtainLogger(MySelfGoldView::class.java.simpleName)

    //做数字变化动画
    fun animateGold(awardSum: Float) {
        // 执行金币的数字动画
        findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            AnimationFactory().createAnimation(
                lifecycleOwner,
                AnimType.VALUE
            ) { observableValue ->
                observableValue.observe(
                    lifecycleOwner,
                    object : Observer<AnimationEvent> {
                        // The text is written only on the finished event, using the event's label
                        // turned into a string.
                        override fun onChanged(value: AnimationEvent) {
                            if (value.isFinished) {
                                myselfGold.text = value.label + ""
                            }
                        }
                    })
            }.also {
                // This is read before addValue runs below, so the animation starts from the old
                // value; for example, 100 with an award of 20 animates from 100 to 120.
                val current = GaugeController.instance.getValue()
                it.start(
                    myselfGold,
                    1000,
                    current,
                    current + awardSum
                )
            }
        }

        // 更新GaugeController的值
        GaugeController.instance.addValue(awardSum)
    }

    /**
     * Because this goes through animateGold, the gauge is still updated when the view has no
     * lifecycle owner, and in that case the gold text stays unchanged.
     */
    fun setGoldNum(num: Float) {
        animateGold(num)
    }
}
