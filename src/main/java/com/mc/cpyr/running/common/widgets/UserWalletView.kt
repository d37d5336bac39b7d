/*
 * Shows a rounded wallet panel whose fill colour comes from a styled label attribute and whose
 * gold count animates toward each new value. The binding is inflated during property
 * initialisation, so init can style the container straight away. Visibility is decided once, at
 * construction. Callers reach the icon through getIconView and update the number through
 * setUserGold.
 */
package com.mc.cpyr.running.common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.drawable.shape.builder.ShapeDrawableBuilder
import app.launch.AppManager
import app.running.core.base.res.ListItemType
import app.running.core.base.res.Styleable
import app.running.core.base.res.databinding.UserWalletViewBinding
import app.util.text.codec.strings.StringDecoder2
import com.github.forjrking.drawable.Shape

class UserWalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var label : String
    private val binding : UserWalletViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        ListItemType.userWalletView,
        this,
        true
    )

    init {
        // Visible only while isAgreed() returns false; otherwise GONE removes it from layout.
        visibility = if( !AppManager.isAgreed())
            VISIBLE
        else
            GONE

        val ta: TypedArray = context.obtainStyledAttributes(attrs, Styleable.UserWalletView)

        // The label string is passed to solidColor as the rectangle's fill, with a 16f corner
        // radius.
        label = ta.getString(Styleable.label) ?: StringDecoder2.decode(byteArrayOf(), 28)
        binding.container.background = ShapeDrawableBuilder().apply {
            shape(Shape.RECTANGLE)
            solidColor(label)
            cornerRadius(16f)
        }.build()
        ta.recycle()
    }

    fun getIconView() : AppCompatImageView{
        return binding.icon
    }

    private fun animateGold(end: Int) {
        // Counting starts from the number on screen, and empty or non-numeric text starts from 0;
        // for example, text 120 with end 300 counts up over 1000 ms.
        val current = binding.goldText.text.toString().toIntOrNull()
        val valueAnimator = ValueAnimator.ofInt(current ?: 0, end)
        valueAnimator.duration = 1000
        valueAnimator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            binding.goldText.text = animatedValue.toString()
        }
        valueAnimator.start()
    }

    fun setUserGold(
        gold : Int,
    ) = animateGold(gold)



}
