/*
 * A red column dialog built in code. isNew picks both the heading and the button text, and amount
 * is printed as a whole number followed by its unit. Its single button sets Activity.RESULT_OK and
 * then dismisses. Any other way of closing leaves the BtnInterfaceObserver default,
 * Activity.RESULT_CANCELED, as the result.
 */
package com.dn.shared.step.dialog.popup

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
 * The new user's red packet: [isNew] shows the packet just won with its [amount] (yuan), else
 * the amount now in the user's balance. Its button gives Activity.RESULT_OK.
 */
class RewardDialog(private val isNew: Boolean = true, private val amount: Int = 0) : ValueDialog<Int>() {

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)

    override fun createBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(48, 48, 48, 48)
            setBackgroundColor(Color.parseColor("#E8483B"))
            addView(TextView(context).apply {
                text = if (isNew) "恭喜获得新人红包" else "红包已存入余额"
                setTextColor(Color.parseColor("#FFE8B0"))
                textSize = 18f
            })
            addView(TextView(context).apply {
                // amount is an Int, so the figure never has decimals, and the default 0 shows as 0
                // with its unit.
                text = "${amount}元"
                setTextColor(Color.WHITE)
                textSize = 36f
            })
            addView(Button(context).apply {
                text = if (isNew) "开心收下" else "好的"
                setOnClickListener {
                    // The value is set first so that it is in place by the time the dismissal
                    // destroys the fragment and the observer emits.
                    setValue(Activity.RESULT_OK)
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    companion object {
        fun dialogTag(): String = "RewardDialog"
    }
}
