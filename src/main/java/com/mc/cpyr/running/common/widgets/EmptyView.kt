/*
 * Placeholder view that shows either a loading indicator or a content group with an icon, a tips
 * text and a button. Its XML attributes supply the tips text (or a default string), an optional
 * icon and the starting loading state. The button passes its clicks to btnClickListener with this
 * view, not the button, as the argument.
 */
package com.mc.cpyr.running.common.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import core.imaging.loader.support.ImageLoaders
import core.module.ui.kit.resources.Styleable
import core.module.ui.kit.resources.databinding.EmptyViewBinding
import net.deandroidwk.daectstech.R
import support.bindings.BindingInflater

class EmptyView(context: Context, attributes: AttributeSet?) : ConstraintLayout(context, attributes, 0) {
    var loading = false
    var tips: String = ""
        set(value) {
            field = value
            binding.tipsView.text = value
        }
    var btnClickListener: View.OnClickListener? = null
    var icon: Drawable? = null
    lateinit var binding: EmptyViewBinding

    init {
        // Inflation has to come before the attributes are read, because assigning tips writes to
        // binding.
        binding = BindingInflater.inflate(
            LayoutInflater.from(getContext()),
            R.layout.yed,
            this,
            true
        )
        binding.button.setOnClickListener {
            btnClickListener?.onClick(this@EmptyView)
        }
        context.obtainStyledAttributes(
            attributes,
            Styleable.EmptyView
        ).run {
            tips = getString(1) ?: context.getString(R.string.qla)
            // A missing attribute and a null drawable both end in the catch, so icon becomes null
            // and no image is loaded.
            icon = try {
                if (!hasValue(2)) throw IllegalArgumentException("Attribute not defined in set.")
                getDrawable(2) ?: throw NullPointerException()
            } catch (e: Exception) {
                null
            }
            loading = getBoolean(0, false)
            recycle()
        }

        icon?.apply {
            ImageLoaders.forView(binding.icon)
                .asDrawable()
                .load(this)
                .applyOptions()
                .into(binding.icon)
        }

        // Exactly one of the loading view and the content group is visible at a time.
        binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        binding.contentGroup.visibility = if (loading) View.GONE else View.VISIBLE

        // Runs the setter again so the text view holds the current tips value.
        tips = tips
    }

    /**
     * Sets the image directly, bypassing the image loader, and leaves the icon property unchanged.
     */
    fun setIcon(resId: Int) {
        binding.icon.setImageResource(resId)
    }

    fun setLoadingVisible(visible: Boolean) {
        binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.contentGroup.visibility = if (visible) View.GONE else View.VISIBLE
    }
}
