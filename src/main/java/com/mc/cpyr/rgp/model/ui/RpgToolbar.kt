/*
 * A toolbar view that inflates its data-bound layout into itself once, on construction. The
 * methods below reach into that binding to set the title text, show or hide the action view and
 * set its click handler, and to expose the red-number text view.
 */
package com.mc.cpyr.rgp.model.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import app.util.text.codec.strings.ByteStringDecoder
import app.rpg.model.common.res.R
import app.rpg.model.common.res.databinding.RpgToolbarBinding

class RpgToolbar @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attr, defStyleAttr) {

    private val binding: RpgToolbarBinding

    init {
        // init data-binding
        val inflater = context.getSystemService(ByteStringDecoder.decode(byteArrayOf(),234)) as LayoutInflater
        // Attach-to-root is true, so the inflated layout becomes this FrameLayout's child; the
        // binding must be assigned here because it is a non-null val.
        binding = DataBindingUtil.inflate(inflater, R.layout.rpg_toolbar, this, true)
    }

    fun getRedNumTextView() = binding.redNumText

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    fun setActionButton(isVisible: Boolean, listener: OnClickListener) {
        if (isVisible) {
            binding.actionView.visibility = View.VISIBLE
        } else {
            binding.actionView.visibility = View.GONE
        }
        // The listener is set in both branches, so a hidden action view still keeps it.
        this.binding.actionView.setOnClickListener(listener)
    }


}
