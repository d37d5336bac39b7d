package app.core.ui.dialog.style.anim

import androidx.fragment.app.DialogFragment

/** The reward dialogs' window animation and dialog style. */
object AdTransitionAnimations {
    fun themeResId(): Int = android.R.style.Animation_Dialog

    fun styleResId(): Int = DialogFragment.STYLE_NO_FRAME
}
