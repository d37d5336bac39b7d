/*
 * Inflates a toolbar layout with back, title and menu views, then fills them from XML attributes:
 * a background drawable, title, menu text and a style flag. Style 1 recolors all three texts and
 * gives the back view a drawable icon, while other values keep the layout's own look. Clicks on
 * back and menu are handed to the host through the two setter methods.
 */
package com.dn.cxs.common.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.core.module.base.R
import app.core.module.base.databinding.LayoutTextToolbarBinding
import androidx.constraintlayout.widget.ConstraintLayout

class TextToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var binding: LayoutTextToolbarBinding
    private var background: Drawable?
    var title: String?
    var menuText: String?
    var style: Int = 0

    init {
        // The binding must exist before attributes are read, since every following step writes
        // into its views.
        initBinding()
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TextToolbar)
        // Missing attributes fall back to a white background and empty strings. The drawable is
        // applied to the inner toolbarLyt, not to this view itself.
        background = typedArray.getDrawable(R.styleable.TextToolbar_ttBackground) ?: ColorDrawable(
            Color.WHITE
        )
        title = typedArray.getString(R.styleable.TextToolbar_ttTitle) ?: ""
        menuText = typedArray.getString(R.styleable.TextToolbar_ttMenu) ?: ""
        style = typedArray.getInt(R.styleable.TextToolbar_ttStyle, 0)

        binding.toolbarTitle.text = title
        binding.toolbarMenu.text = menuText
        binding.toolbarLyt.background = background
        if (style == 1) {
            binding.toolbarTitle.setTextColor(ContextCompat.getColor(context,R.color.color_text ))
            binding.toolbarMenu.setTextColor(ContextCompat.getColor(context,R.color.color_text ))
            binding.toolbarBack.setTextColor(ContextCompat.getColor(context,R.color.color_text ))
            //设置返回图标
            val drawable = ContextCompat.getDrawable(context,R.drawable.drawable_back)
            // setCompoundDrawables draws nothing unless the drawable has bounds, so its minimum
            // size is set first. If the drawable is null, the back view gets no icon.
            drawable?.setBounds(0,0, drawable.minimumWidth, drawable.minimumHeight)
            binding.toolbarBack.setCompoundDrawables(drawable,null,null,null)
        }
        // Recycling returns the TypedArray after all reads are done, so no attribute can be read
        // from it afterwards.
        typedArray.recycle()
    }

    private fun initBinding() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_text_toolbar, this, true
        )
    }


    fun setBackClickListener(listener: OnClickListener) {
        binding.toolbarBack.setOnClickListener(listener)
    }

    fun setMenuClickListener(listener: OnClickListener) {
        binding.toolbarMenu.setOnClickListener(listener)


    }
}
