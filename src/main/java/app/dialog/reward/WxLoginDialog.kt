/*
 * Shows a 310 by 295 dp dialog whose confirm tap only goes ahead once the agreement checkbox is
 * ticked. onCreateView inflates the binding that onActivityCreated later wires, so the listeners
 * are attached only after inflation. A confirm tap with the box unticked shows a toast and keeps
 * the dialog open; otherwise confirmCallback runs first, then the dialog dismisses. Other taps
 * close the dialog or trigger MaintenanceTasks report and alert calls, and onDestroy drops the
 * callback.
 */
package app.dialog.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.lib.core.dialog.BaseDialogFragment
import app.crash.report.MaintenanceTasks
import ui.toast.ToastHelper
import app.main.ui.databinding.DialogWxLoginBinding
import util.extension.screen.dpToPx

class WxLoginDialog : BaseDialogFragment() {

    lateinit var mBinding: DialogWxLoginBinding
    var confirmCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): DialogWxLoginBinding {
        mBinding = DialogWxLoginBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun getDialogHeight(): Int {
        // Needs an attached fragment: a null context makes the !! throw.
        return context?.dpToPx(295)!!
    }

    override fun getDialogWidth(): Int {
        return context?.dpToPx(310)!!
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding.icon.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.amountView.setOnClickListener {
            if (mBinding.mineWxLoginAgreementCb.isChecked.not()) {
                ToastHelper.instance.show("同意协议后才能提现噢")
                return@setOnClickListener
            }
            confirmCallback?.invoke()
            dismissAllowingStateLoss()
        }
        mBinding.detailView.setOnClickListener {
            MaintenanceTasks.instance.sendReport()
        }
        mBinding.titleView.setOnClickListener {
            MaintenanceTasks.instance.sendAlert()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        confirmCallback = null
    }
}
