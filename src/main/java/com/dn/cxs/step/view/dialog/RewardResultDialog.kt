/*
 * Builds its view in code on each onCreateView, so the constructor's doubled flag picks both the
 * heading and whether the double button is added. Each button sets the dialog's value and then
 * dismisses. A dialog closed any other way yields the observer's default,
 * Activity.RESULT_CANCELED. A caller comparing the result with getActionDouble and RESULT_OK
 * therefore has three outcomes to handle.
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
 * Shows the reward of [value] gold just received ([doubled]: after doubling). Unless already
 * doubled it offers "翻倍领取" (gives [getActionDouble]); "收下" gives Activity.RESULT_OK.
 */
class RewardResultDialog(private val doubled: Boolean = false, private val value: Int = 0) : ValueDialog<Int>() {

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)

    override fun createBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(48, 48, 48, 48)
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                text = if (doubled) "翻倍成功" else "领取成功"
                setTextColor(Color.parseColor("#333333"))
                textSize = 18f
            })
            addView(TextView(context).apply {
                text = "+$value 金币"
                setTextColor(Color.parseColor("#FF6A00"))
                textSize = 32f
            })
            // With doubled true the column holds only the heading, the amount and the keep button,
            // so a doubled reward cannot be doubled again.
            if (!doubled) {
                addView(Button(context).apply {
                    text = "看视频翻倍领取"
                    setOnClickListener {
                        setValue(ACTION_DOUBLE)
                        dismissAllowingStateLoss()
                    }
                })
            }
            addView(Button(context).apply {
                text = "收下"
                setOnClickListener {
                    setValue(Activity.RESULT_OK)
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    companion object {
        /**
         * ACTION_DOUBLE is 2, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so the three
         * results never collide.
         */
        private const val ACTION_DOUBLE = 2

        fun getDialogTag(): String = "RewardResultDialog"

        fun getActionDouble(): Int = ACTION_DOUBLE
    }
}
