/*
 * Gives reward dialogs their window values: the platform dialog animation, a frameless style, a
 * content-wrapping height and a width of nine tenths of the system screen width. The width is
 * rounded down, so a 1080-pixel screen gives 972.
 */
package app.core.ui.dialog.style.anim

import android.content.res.Resources
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** The reward dialogs' window animation, dialog style and size. */
object AdTransitionAnimations {
    fun themeResId(): Int = android.R.style.Animation_Dialog

    fun styleResId(): Int = DialogFragment.STYLE_NO_FRAME

    /** The screen's width, less a margin on each side. */
    fun dialogWidth(): Int = Resources.getSystem().displayMetrics.widthPixels * 9 / 10

    fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** The window values of a flow page that opens without animation. */
    val color: AdTransitionAnimations get() = this

    fun noAnimation(): Int = 0
}
