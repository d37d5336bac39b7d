/*
 * Toolbar view that reads a background drawable and a type code from its XML attributes, inflates
 * its layout into itself, and uses the type to show or hide the back button and the wallet view.
 * Clicks on either view go to toolbarListener, which is read at click time, so it can be set after
 * construction; setWalletBalance passes a gold amount to the wallet view.
 */
package com.mc.cpyr.running.common.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import core.module.ui.kit.resources.Styleable
import core.module.ui.kit.resources.databinding.CommonToolbarBinding
import net.deandroidwk.daectstech.R
import support.bindings.BindingInflater

class CommonToolbar(context: Context, attributes: AttributeSet?) : ConstraintLayout(context, attributes, 0) {
    lateinit var toolbarBackground: Drawable
    lateinit var binding: CommonToolbarBinding

    @JvmField
    var toolbarListener: ToolbarListener? = null

    // 0 hides the wallet, 2 hides the back button
    @JvmField
    var toolbarType: Int = 0

    interface ToolbarListener {
        fun onBackClicked()

        fun onWalletClicked()
    }

    init {
        context.obtainStyledAttributes(
            attributes,
            Styleable.CommonToolbar
        ).run {
            // With no background attribute the toolbar falls back to plain white; with no type
            // attribute the type is 0.
            toolbarBackground = getDrawable(0) ?: ColorDrawable(Color.WHITE)
            toolbarType = getInt(1, 0)
            recycle()
        }

        binding = BindingInflater.inflate(
            LayoutInflater.from(getContext()),
            R.layout.hvt,
            this,
            true
        )
        // Visibility is applied only here, so changing toolbarType later does not update it; any
        // type other than 0 or 2 shows both views.
        binding.walletView.visibility = if (toolbarType == 0) View.GONE else View.VISIBLE
        binding.backButton.visibility = if (toolbarType == 2) View.GONE else View.VISIBLE
        binding.container.background = toolbarBackground
        // With no listener set, these clicks do nothing.
        binding.backButton.setOnClickListener { toolbarListener?.onBackClicked() }
        binding.walletView.setOnClickListener { toolbarListener?.onWalletClicked() }
    }

    fun getWalletView() = binding.walletView

    fun setToolbarListener(listener: ToolbarListener) {
        this.toolbarListener = listener
    }

    fun setWalletBalance(gold: Int) {
        binding.walletView.setUserGold(gold)
    }
}
