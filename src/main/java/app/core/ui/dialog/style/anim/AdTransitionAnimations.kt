package app.core.ui.dialog.style.anim

import android.content.res.Resources
import android.view.ViewGroup
import net.deandroidwk.daectstech.R

/** The ad dialogs' window: theme, window animation (none) and size. */
object AdTransitionAnimations {
    fun themeResId(): Int = R.style.AdDialogTheme

    fun styleResId(): Int = R.style.AdDialogNoAnimation

    /** The screen's width, less a margin on each side. */
    fun dialogWidth(): Int = Resources.getSystem().displayMetrics.widthPixels * 9 / 10

    fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
