/*
 * Builds its card in code as a white vertical column with a heading, the gold amount, a take
 * button and a close text. The take button stores Activity.RESULT_OK through setValue and then
 * dismisses, while the close text only dismisses. Results reach the caller through the
 * BtnInterfaceObserver made for this dialog. The amount is read from the arguments each time the
 * view is built, so only the constructor that takes a value gives a non-zero amount.
 */
package com.dn.cxs.step.view.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.lib.common.core.dialog.ValueDialog
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver

/**
 * Offers a reward of [value] gold before it is taken: "领取" gives Activity.RESULT_OK, closing
 * gives Activity.RESULT_CANCELED. The value is kept in the arguments, so a dialog that the system
 * restores offers the same gold.
 */
class PreRewardDialog() : ValueDialog<Int>() {

    /**
     * Used by callers: it puts the amount into a fresh Bundle. The no-argument constructor is the
     * one the system calls when it restores the dialog, and that path relies on the saved
     * arguments.
     */
    constructor(value: Int) : this() {
        arguments = Bundle().apply { putInt(KEY_VALUE, value) }
    }

    /**
     * Read on every access. With no arguments or no stored key it yields 0, so the card would show
     * "+0 金币".
     */
    private val value: Int
        get() = arguments?.getInt(KEY_VALUE) ?: 0

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)

    /**
     * The window background is transparent, so the only white shown is the layout's own
     * background.
     */
    override fun createBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // These paddings are raw pixels, so the card's margins change with screen density.
            setPadding(48, 48, 48, 48)
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                text = "恭喜获得"
                setTextColor(Color.parseColor("#333333"))
                textSize = 18f
            })
            addView(TextView(context).apply {
                text = "+$value 金币"
                setTextColor(Color.parseColor("#FF6A00"))
                textSize = 32f
            })
            addView(Button(context).apply {
                text = "领取"
                setOnClickListener {
                    // The value is set before the dismiss, so the result is already in place when
                    // the dialog goes away.
                    setValue(Activity.RESULT_OK)
                    dismissAllowingStateLoss()
                }
            })
            addView(TextView(context).apply {
                text = "关闭"
                setTextColor(Color.parseColor("#999999"))
                setPadding(24, 24, 24, 24)
                // This path sets no value, so it reports only what the observer reports for a
                // dismissal without one.
                setOnClickListener { dismissAllowingStateLoss() }
            })
        }
    }

    companion object {
        private const val KEY_VALUE = "value"

        fun getDialogTag(): String = "PreRewardDialog"
    }
}
