/*
 * Sizes and styles a bottom-sheet dialog each time it starts, using values that the subclass
 * overrides. The width from setDialogWidth is stored, so onStart applies it again. The window is
 * made transparent so only the sheet's own background shows. The peek setting decides the sheet's
 * collapsed height before it is expanded.
 */
package app.base.ui.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom-sheet dialog base: the subclass makes its binding; the base sizes the window, lays the
 * background under the sheet and opens the sheet to its peek height.
 */
abstract class BaseDialogFragment : BottomSheetDialogFragment() {
    /**
     * Stored so the width outlives the window; onStart applies it again each time the dialog
     * becomes visible.
     */
    private var dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT

    /** Makes the dialog's binding; its root is the dialog's content. */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.WHITE)

    /** The sheet's peek height in pixels; MATCH_PARENT opens it to the full screen. */
    open fun getPeekHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setDialogWidth(width: Int) {
        dialogWidth = width
        // Takes effect at once when the dialog already exists. Before that, onStart picks up the
        // stored width.
        dialog?.window?.setLayout(width, getDialogHeight())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container)?.root

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setLayout(dialogWidth, getDialogHeight())
        // Clears the window's own background, so the drawable from getBackgroundDrawable on the
        // sheet is the only background seen.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This is the Material sheet container inside the dialog. Without it, the background,
        // height and peek steps are all skipped.
        val sheet = window.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.background = getBackgroundDrawable()
        // The sheet gets the same height as the window; for example, WRAP_CONTENT keeps it to its
        // content.
        sheet.layoutParams = sheet.layoutParams.apply { height = getDialogHeight() }
        val behavior = BottomSheetBehavior.from(sheet)
        val peek = getPeekHeight()
        // MATCH_PARENT (-1) becomes the screen height in pixels, and WRAP_CONTENT (-2) lets the
        // behaviour pick its own peek. Any other value is used as pixels; for example, 600 peeks
        // 600 px.
        when (peek) {
            ViewGroup.LayoutParams.MATCH_PARENT -> behavior.peekHeight = resources.displayMetrics.heightPixels
            ViewGroup.LayoutParams.WRAP_CONTENT -> behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            else -> behavior.peekHeight = peek
        }
        // Opens fully right away, so the peek height only matters once the user drags the sheet
        // down.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
