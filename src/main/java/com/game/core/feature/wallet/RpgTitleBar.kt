package com.game.core.feature.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import net.deandroidwk.daectstech.R

/** The RPG pages' title bar: a back button and the page's title. */
class RpgTitleBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val backView = TextView(context).apply { setText(R.string.rpg_back); setPadding(24, 24, 24, 24) }
    private val titleView = TextView(context).apply { textSize = 18f; setPadding(24, 24, 24, 24) }

    init {
        orientation = HORIZONTAL
        addView(backView)
        addView(titleView)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    /** Shows the back button when [show], running [onBack] when it is pressed. */
    fun showBackButton(show: Boolean, onBack: () -> Unit) {
        backView.visibility = if (show) View.VISIBLE else View.GONE
        backView.setOnClickListener { onBack() }
    }
}
