/*
 * Builds a dialog from a data-binding layout that the subclass makes, and can replace the dialog
 * window's background. onCreateView drops the title bar, ties the binding to the view lifecycle
 * and returns its root; onStart applies the background once the dialog's window exists.
 */
package app.common.base.ui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding

/**
 * A dialog whose content is a data-binding layout, drawn over the window background that the subclass gives.
 * (Its base, a DialogFragment, is the support-library Fragment stand-in, so that ARouter can route to it.)
 */
abstract class BaseDialogFragment : androidx.fragment.app.DialogFragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    /** The dialog window's background; null keeps the theme's. */
    open fun createTransparentBackground(): Drawable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature has to be requested before content is set, and the dialog's content is
        // set only after onCreateView returns; dialog is null when the fragment is shown embedded.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = createBinding(inflater, container)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A null background returns early so the theme's own stays; because this runs in onStart,
        // the background is set again on every start.
        val background = createTransparentBackground() ?: return
        dialog?.window?.setBackgroundDrawable(background)
    }
}
