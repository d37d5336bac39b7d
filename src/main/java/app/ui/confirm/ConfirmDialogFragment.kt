/*
 * Shows a full-screen confirmation dialog with a transparent background, and each of its three
 * buttons dismisses it. inflateContentView creates the binding, and onActivityCreated later wires
 * the buttons through it. Only the confirm button calls priority with BUTTON_POSITIVE before
 * dismissing. Width and height both return MATCH_PARENT.
 */
package app.ui.confirm

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.client.main.feature.detail.databinding.CoroutineLauncher
import app.framework.core.base.dialog.BaseDialogFragment
import app.util.text.codec.strings.StringDecoder2

class ConfirmDialogFragment : BaseDialogFragment() {
    /**
     * Set in inflateContentView. Reading it before that point, for example in onActivityCreated if
     * it ran first, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CoroutineLauncher

    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun inflateContentView(inflater: LayoutInflater,container: ViewGroup?): CoroutineLauncher? {
        binding = CoroutineLauncher.inflate(inflater, container, false)
        return binding
    }

    companion object {
        init {
            // Runs the string decoder once when the class is loaded
            StringDecoder2.decode(byteArrayOf(), 98)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.confirmButton.setOnClickListener(View.OnClickListener {
            // priority is called before dismissing, so only this button reports BUTTON_POSITIVE,
            // while cancel and close simply dismiss.
            priority(DialogInterface.BUTTON_POSITIVE)
            // dismissAllowingStateLoss does not throw if the fragment state has already been
            // saved.
            dismissAllowingStateLoss()
        })
        binding.cancelButton.setOnClickListener(View.OnClickListener {
            dismissAllowingStateLoss()
        })
        binding.closeButton.setOnClickListener(View.OnClickListener {
            dismissAllowingStateLoss()
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
