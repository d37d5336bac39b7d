/*
 * Small view helpers that toggle visibility, stop a DialogFragment's dialog from being dismissed,
 * and start a lifecycle-bound zoom animation on a view.
 */
package app.core.util.common.helper

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import app.animation.lifecycle.AnimationFactory
import com.mc.cpyr.lib_common.utils.anim.AnimType
import androidx.lifecycle.LifecycleOwner as oo0oooO_2

object AnimUtils {
fun <T : View> show(view: T) {
    view.visibility = View.VISIBLE
}

fun <T : View> hide(view: T) {
    view.visibility = View.GONE
}

fun disableDialogDismiss(fragment: DialogFragment) {
    fragment.dialog?.setCancelable(false)
    fragment.dialog?.setCanceledOnTouchOutside(false)
    // Returning true for the back key consumes it, while other keys pass on; if the dialog is
    // null, these three calls do nothing.
    fragment.dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK })
}



fun zoomAnimate(
    view: View,
    start: oo0oooO_2,
    animateIn: Float = 1f,
    animateOut: Float = 1.1f,
    duration: Long = 1000
) {

       // animateIn is passed both before and after animateOut, so both ends of the scale sequence
       // use it.
       AnimationFactory().createAnimation(start,
           AnimType.ZOOM
       ) {

       }.start(
               view, duration, animateIn, animateOut, animateIn
       )

}
}
