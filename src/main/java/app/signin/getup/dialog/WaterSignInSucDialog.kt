/*
 * Full-screen dialog on a transparent background, whose inflated binding is kept for its click
 * listeners. Confirm first dismisses and then dispatches true as the dialog's result. Close only
 * dismisses, so no result is dispatched.
 */
package app.signin.getup.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.common.core.dialog.BaseDialogFragment
import health.app.feature.main.databinding.NewSignInFragmentSucTipsBinding

/** The early-rise page's success dialog: confirm signs in (the result), close does not. */
class WaterSignInSucDialog : BaseDialogFragment() {

    /**
     * Set only in createBinding. It is lateinit, so reading it before that call throws.
     */
    private lateinit var binding: NewSignInFragmentSucTipsBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = NewSignInFragmentSucTipsBinding.inflate(inflater, container, false)
        return binding
    }

    override val width: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val height: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val backgroundDrawable: Drawable
        get() = ColorDrawable(Color.TRANSPARENT)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirm.setOnClickListener {
            // The state-loss-tolerant dismiss lets a tap that comes after the host has saved its
            // state still close the dialog instead of throwing.
            dismissAllowingStateLoss()
            dispatchResult(true)
        }
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
    }
}
