/*
 * Builds the shared view of the mine page's tip dialogs in code; subclasses supply only the
 * message and button text. The dialog reports an Int result through the observer made in
 * createResultObserver, and the button sets Activity.RESULT_OK before dismissing.
 */
package com.minekit.feature.mine.withdraw.dialog

import android.app.Activity
import android.graphics.Color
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
 * The mine page's tip dialogs: a message and a button; the button gives Activity.RESULT_OK,
 * closing the dialog Activity.RESULT_CANCELED.
 */
abstract class MineDialog : ValueDialog<Int>() {

    abstract fun message(): String

    abstract fun buttonText(): String

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // The padding is in raw pixels, so 48 looks smaller on denser screens.
            setPadding(48, 48, 48, 48)
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                text = message()
                setTextColor(Color.parseColor("#333333"))
                textSize = 18f
            })
            addView(Button(context).apply {
                text = buttonText()
                setOnClickListener {
                    setValue(Activity.RESULT_OK)
                    // Dismisses allowing state loss, so a tap after the host's state is saved
                    // still closes the dialog instead of throwing.
                    dismissAllowingStateLoss()
                }
            })
        }
    }
}
