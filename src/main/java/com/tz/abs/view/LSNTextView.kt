/*
 * Displays AppManager.lsn followed by -1 or -0, chosen by AppManager.liveBoolean. For example, an
 * lsn of 7 with liveBoolean true shows "7-1".
 */
package com.tz.abs.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.launch.AppManager
import oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0
import ui.widget.util.ViewUtils

class LSNTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        text = "${AppManager.lsn}-${if (AppManager.liveBoolean) "1" else "0"}"
        // Color.parseColor throws IllegalArgumentException if the returned string is not a valid
        // color.
        ViewUtils.setTextColor(this, Color.parseColor(oOooooo0.oOooooo0(byteArrayOf(), 104)))
    }
}
