/*
 * Shows a full-screen dialog with a transparent background, a confirm button and a close icon.
 * Confirm closes the dialog and then sends true through dispatchResult. Close only closes it, so
 * the caller gets no result.
 */
package app.ui.water.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.common.core.dialog.BaseDialogFragment
import health.app.feature.main.databinding.NewWaterFragmentSignInSucBinding

/** The water page's check-in dialog: confirm records the cup (the result), close does not. */
class WaterSucDialog : BaseDialogFragment() {

    /**
     * Set in createBinding, which must run before onViewCreated reads it.
     */
    private lateinit var binding: NewWaterFragmentSignInSucBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = NewWaterFragmentSignInSucBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Both sizes fill the parent, and the transparent background leaves what shows entirely to the
     * layout.
     */
    override val width: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val height: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val backgroundDrawable: Drawable
        get() = ColorDrawable(Color.TRANSPARENT)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirm.setOnClickListener {
            // dismissAllowingStateLoss does not throw when the host's state is already saved, so a
            // late tap still closes the dialog.
            dismissAllowingStateLoss()
            dispatchResult(true)
        }
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
    }
}
