/*
 * Inflates the result layout, picks the success or failure title from the boolean argument, and
 * closes on the confirm button. The flag travels in the arguments bundle, which the fragment keeps
 * when it is recreated.
 */
package com.running.core.biz.data.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import net.deandroidwk.daectstech.R

/** Tells the user whether a withdrawal went through; the button closes it. */
class WithdrawResultDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.withdraw_result_dialog, container, false)
        // requireArguments throws when no arguments were set, so the dialog has to be created
        // through newInstance.
        val success = requireArguments().getBoolean(KEY_SUCCESS)
        view.findViewById<TextView>(R.id.withdraw_result_title)
            .setText(if (success) R.string.withdraw_result_success else R.string.withdraw_result_failure)
        // Dismissing with state loss allowed avoids an exception when the click arrives after the
        // host's state has been saved.
        view.findViewById<View>(R.id.withdraw_result_confirm).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }

    companion object {
        private const val KEY_SUCCESS = "success"

        fun newInstance(success: Boolean): WithdrawResultDialog =
            WithdrawResultDialog().apply { arguments = Bundle().apply { putBoolean(KEY_SUCCESS, success) } }
    }
}
