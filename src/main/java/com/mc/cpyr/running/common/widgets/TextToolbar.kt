/*
 * Builds a toolbar by inflating a data-bound layout into itself, then reads the styled background,
 * title, subtitle and mode attributes and pushes them into the bound views. Callers attach
 * handlers for the back button and the subtitle text after construction. Everything in init uses
 * the binding, so inflation must run before any attribute is applied.
 */
package com.mc.cpyr.running.common.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.running.core.base.res.Colors
import app.running.core.base.res.Drawables
import app.running.core.base.res.ListItemType
import app.running.core.base.res.Styleable
import app.running.core.base.res.databinding.TextToolbarBinding
import ext.view.text.TextViewHelper

class TextToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set by inflateLayout at the start of init; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: TextToolbarBinding
    private var backgroundDrawable: Drawable
    private var title: String
    private var subtitle: String
    private var mode = 0

    init {
        inflateLayout()
        val ta: TypedArray = context.obtainStyledAttributes(attrs, Styleable.TextToolbar)
        // Without a background attribute the container gets a plain white ColorDrawable; a missing
        // title or subtitle becomes empty text.
        backgroundDrawable = ta.getDrawable(Styleable.background) ?: ColorDrawable(Color.WHITE)
        title = ta.getString(Styleable.title) ?: ""
        subtitle = ta.getString(Styleable.subtitle) ?: ""
        // Any mode other than 1, including the default 0, leaves the layout's own text colours and
        // back button unchanged.
        mode = ta.getInt(Styleable.mode, 0)
        binding.titleText.text = title
        binding.subtitleText.text = subtitle
        binding.container.background = backgroundDrawable
        // Mode 1 recolours all texts and puts the back icon on the back button
        if (mode == 1) {
            val textColor = Colors.textPrimary
            TextViewHelper.setTextColorRes(binding.titleText, textColor)
            TextViewHelper.setTextColorRes(binding.subtitleText, textColor)
            TextViewHelper.setTextColorRes(binding.backButton, textColor)
            val drawable = ContextCompat.getDrawable(context, Drawables.backIcon)
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; with empty bounds the icon would not appear.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.backButton.setCompoundDrawables(drawable, null, null, null)
        }
        ta.recycle()

    }

    private fun inflateLayout()
    {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            ListItemType.textToolbar,
            this,
            true
        )
    }

    fun setBackClickListener(listener: View.OnClickListener){
        binding.backButton.setOnClickListener(listener)
    }

    fun setMenuClickListener(listener: View.OnClickListener){
        // The subtitle text acts as the menu tap target, and this call replaces any listener
        // already set on it.
        binding.subtitleText.setOnClickListener(listener)
    }

    class Placeholder {}
}
