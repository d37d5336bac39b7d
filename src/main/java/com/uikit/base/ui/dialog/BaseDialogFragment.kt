/*
 * Each base property is a getter that calls the matching open method on every read, so an override
 * takes effect whenever the base reads it. The defaults are wrap-content width and height and no
 * background.
 */
package com.uikit.base.ui.dialog

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.BaseDialog

/**
 * The app's binding dialog base (app.base.ui.dialog.BaseDialog) under this package's names: the
 * subclass inflates its content in [inflateContentView] and gives the window's size and background;
 * [notifyDismiss] sets the code that the dialog reports when it is dismissed.
 */
abstract class BaseDialogFragment : BaseDialog.BaseDialogFragment() {
    /** The id of the content's layout. */
    abstract fun getContentLayoutId(): Int

    abstract fun inflateContentView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogBackground(): Drawable? = null

    override val width: Int get() = getDialogWidth()
    override val height: Int get() = getDialogHeight()
    override val backgroundDrawable: Drawable? get() = getDialogBackground()

    /**
     * Content creation is handed straight on, so the subclass alone decides the layout and the
     * binding type.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        inflateContentView(inflater, container)

    fun notifyDismiss(code: Int) = setResultCode(code)
}
