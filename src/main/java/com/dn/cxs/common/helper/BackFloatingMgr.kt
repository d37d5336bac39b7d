package com.dn.cxs.common.helper

import android.view.View
import android.view.ViewGroup

/**
 * The floating button of a page: it appears [delayMs] after the page is laid out, and it slides
 * mostly out of sight while the page's content is scrolled, coming back when the scroll stops.
 */
object BackFloatingMgr {
    fun attach(floating: View, root: ViewGroup, delayMs: Long) {
        floating.visibility = View.INVISIBLE
        root.postDelayed({
            floating.alpha = 0f
            floating.visibility = View.VISIBLE
            floating.animate().alpha(1f).setDuration(200).start()
        }, delayMs)
        val restore = Runnable { floating.animate().translationX(0f).setDuration(200).start() }
        root.viewTreeObserver.addOnScrollChangedListener {
            floating.animate().translationX(floating.width * 0.6f).setDuration(200).start()
            root.removeCallbacks(restore)
            root.postDelayed(restore, 600)
        }
    }
}
