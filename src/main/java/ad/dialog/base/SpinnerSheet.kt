/*
 * A full-screen dialog that cannot be dismissed and spins a view without end while other work
 * runs. createBinding keeps the inflated binding. onActivityCreated then blocks dismissal,
 * stretches the dialog to full width and starts the rotation. onStart removes the dim behind the
 * window, and showDialog shows the sheet and returns a one-item Observable.
 */
package ad.dialog.base

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.common.dialog.BaseDialogFragment
import app.core.feature.progress.ui.databinding.SpinnerBinding
import app.core.util.common.helper.AnimUtils
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class SpinnerSheet : BaseDialogFragment() {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 251)
        }
    }
    /**
     * Nullable because it is only set in createBinding, and startSpinner reads it null-safely.
     */
    private var binding: SpinnerBinding? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SpinnerBinding? {
        binding = SpinnerBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnimUtils.disableDialogDismiss(this)
        setDialogWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        startSpinner()
    }

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    fun startSpinner() {
        // Animates the property named by the decoded string from 0 to 360 over 2500 ms, repeating
        // forever; if binding is still null, the animator's target is null.
        val animator = ObjectAnimator.ofFloat(binding?.spinnerView, StringDecoder2.decode(byteArrayOf(), 225), 0f, 360f)
        animator.duration = 2500
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
    }

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        // Each step of the dialog, window, attributes chain may be null, and the later steps are
        // skipped when it is.
        val window = if (dialog != null) dialog.getWindow() else null
        val params = if (window != null) window.getAttributes() else null
        if (params != null) {
            params.dimAmount = 0f
        }
        if (params != null) {
            // Assigns the value 2 to flags, which replaces every flag the window had instead of
            // adding to them.
            params.flags = 2
        }
        if (window != null) {
            window.setAttributes(params)
        }
    }

    /**
     * A peek height of MATCH_PARENT along with the full dialog height keeps the sheet opened to
     * full size.
     */
    override fun getPeekHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /** Shows the sheet and reports -1 once it is asked up, so the caller's work runs under it. */
    fun showDialog(manager: androidx.fragment.app.FragmentManager, tag: String): io.reactivex.rxjava3.core.Observable<Int> {
        show(manager, tag)
        return io.reactivex.rxjava3.core.Observable.just(-1)
    }
}
