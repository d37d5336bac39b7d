/*
 * This is asked only when the click listener did not handle the lift; returning true dismisses the
 * guide.
 */
package com.mc.cpyr.guide.listener

import android.view.View

/** A tap on the guide's overlay; [inTarget] tells whether it hit the target. True when handled. */
interface GuideTouchListener {
    fun onTouch(view: View, inTarget: Boolean): Boolean
}
