/*
 * The default returns false and ignores the event, so implementers override it only when they
 * handle touches.
 */
package app.gesture.touch

import android.view.MotionEvent

/** Takes the touch events that a page hands on from its window; false: not consumed. */
interface TouchEventListener {
    fun dispatchTouch(event: MotionEvent?): Boolean = false
}
