/*
 * Returning true from onClick makes the guide dismiss itself.
 */
package com.mc.cpyr.guide.listener

import android.view.View

/** A tap on the highlighted target; true when handled. */
interface GuideClickListener {
    fun onClick(view: View): Boolean
}
