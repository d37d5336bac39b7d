/*
 * A rounded white sheet that shows either a loading state with a progress view or a finished
 * message, chosen by a boolean in its arguments. create puts the flag into a Bundle, and
 * onActivityCreated reads a boolean from the arguments, toggles the progress view, sets the
 * message and wires up the close button. When a context is present, the corner radius and peek
 * height come from ooOO0oO using 10 and 316.
 */
package ad.dialog.base

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.common.dialog.BaseDialogFragment
import app.base.ui.common.widget.drawable.shape.RoundedDrawable
import app.core.feature.progress.ui.databinding.SheetBinding
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import oo0O0oo.ooOO0oO.oOooooo0.ooOO0oO

class StatusSheet : BaseDialogFragment() {

    /**
     * Must be assigned by createBinding before onActivityCreated touches it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SheetBinding

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 129)
            StringDecoder2.decode(byteArrayOf(), 215)
        }

        fun create(isLoading: Boolean): StatusSheet {
            val bundle = Bundle()
            bundle.putBoolean(StringDecoder.decode(byteArrayOf(), 210), isLoading)
            val sheet = StatusSheet()
            sheet.arguments = bundle
            return sheet
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = SheetBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getBackgroundDrawable(): Drawable {
        val drawable = RoundedDrawable(context, Color.WHITE)
        val context = context
        if (context != null) {
            // Without a context the drawable keeps its default corner radius.
            drawable.setCornerRadius(ooOO0oO.ooOO0oO(context, 10))
        }
        return drawable
    }

    override fun getPeekHeight(): Int {
        val context = context
        return if (context != null) {
            ooOO0oO.ooOO0oO(context, 316)
        } else {
            // With no context, the raw 316 is returned unconverted.
            316
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val arguments = arguments
        // Missing arguments count as false, so the sheet falls back to the non-loading message
        // with the progress view hidden.
        val isLoading = if (arguments != null) {
            arguments.getBoolean(StringDecoder2.decode(byteArrayOf(), 217))
        } else {
            false
        }

        if (isLoading) {
            binding.progressView.setVisibility(View.VISIBLE)
            binding.messageText.setText(StringDecoder.decode(byteArrayOf(), 130))
        } else {
            binding.progressView.setVisibility(View.GONE)
            binding.messageText.setText(StringDecoder2.decode(byteArrayOf(), 39))
        }
        // dismissAllowingStateLoss lets the close button work even after the host's state is
        // saved, where a plain dismiss would throw.
        binding.closeButton.setOnClickListener { v -> dismissAllowingStateLoss() }
    }
}
