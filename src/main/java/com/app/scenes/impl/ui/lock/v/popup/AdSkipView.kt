/*
 * Builder-style holder for one PopupWindow. create gives a blank instance, and the setters and
 * bindTo store options. build inflates the layout, makes the window from those options and passes
 * the content view to the attach listener. Options set after build reach the window only when
 * build runs again, which replaces it. animateTo and toggle do nothing until build has made a
 * window.
 */
package com.app.scenes.impl.ui.lock.v.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A small popup menu over a page: [bindTo] gives its layout, [build] makes the window and tells
 * the attach listener its content view; [animateTo] opens it at an anchor view, [toggle] closes it.
 */
class AdSkipView private constructor() {

    interface Listener {
        fun onAttached(contentView: View, popup: AdSkipView)
    }

    private var context: Context? = null
    private var layoutRes = 0
    /**
     * Becomes the window's outside-touchable flag in build; it is true by default.
     */
    private var autoHide = true
    /**
     * Passed as the window's focusable flag in build; it is false by default.
     */
    private var focusable = false
    private var attachListener: Listener? = null
    private var dismissListener: PopupWindow.OnDismissListener? = null
    private var window: PopupWindow? = null

    /** True while the popup is showing. */
    val isToggled: Boolean
        get() = window?.isShowing == true

    fun setAutoHide(autoHide: Boolean) {
        this.autoHide = autoHide
    }

    fun bindTo(context: Context, layoutRes: Int) {
        this.context = context
        this.layoutRes = layoutRes
    }

    fun setFlag(focusable: Boolean) {
        this.focusable = focusable
    }

    fun setOnAttachListener(listener: Listener) {
        attachListener = listener
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) {
        dismissListener = listener
    }

    fun build(): AdSkipView {
        // Without bindTo there is no context, so build returns without making a window.
        val ctx = context ?: return this
        // The layout is inflated with no parent, so its root's layout params are not applied; the
        // window sizes it with WRAP_CONTENT.
        val content = LayoutInflater.from(ctx).inflate(layoutRes, null, false)
        window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable).apply {
            isOutsideTouchable = autoHide
            // The background is transparent, so the layout's own look is what shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A null listener clears any dismiss listener.
            setOnDismissListener(dismissListener)
        }
        // Called after the window exists, so the listener can set up views and call back into this
        // popup.
        attachListener?.onAttached(content, this)
        return this
    }

    /** Opens the popup below [anchor], moved by [xOffset] and [yOffset] pixels. */
    fun animateTo(anchor: View, xOffset: Int, yOffset: Int) {
        window?.showAsDropDown(anchor, xOffset, yOffset)
    }

    /** Closes the popup when it is showing. */
    fun toggle() {
        // Only a showing window is dismissed, so calling this again does nothing.
        window?.takeIf { it.isShowing }?.dismiss()
    }

    companion object {
        @JvmStatic
        fun create(): AdSkipView = AdSkipView()
    }
}
