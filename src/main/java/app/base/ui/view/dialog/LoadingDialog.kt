/*
 * Shows a centered dialog sized to its content, with a loading layout and an optional message
 * line. The message is kept in a field, so a call to setMessage before the dialog is created takes
 * effect when onCreate builds the view.
 */
package app.base.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import app.base.ui.Styles
import app.base.ui.AdSlot2
import app.base.ui.PopupScenesPreFragment

class LoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = Styles.dialogTheme) : Dialog(context, themeResId) {
    private var messageView: TextView? = null
    private var message: String? = null

    /**
     * 设置加载信息
     */
    fun setMessage(message: String?) {
        // Before onCreate, messageView is null, so only the field changes here, and onCreate
        // applies it later.
        this.message = message
        if (messageView != null) {
            var visibility = View.VISIBLE
            // Null or empty text hides the view with GONE, so setMessage("") takes up no space.
            if (!TextUtils.isEmpty(message)) {
                messageView!!.text = message
            } else {
                visibility = View.GONE
            }
            messageView!!.visibility = visibility
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        if (null != window) {
            // The window is set to wrap its content and stay centered rather than take the theme's
            // size.
            val layoutParams = window.attributes
            if (null != layoutParams) {
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.CENTER
            }
        }
        // The view is inflated without a parent, so its layout comes from the params passed to
        // setContentView below.
        val view = View.inflate(context, AdSlot2.dialogLoading, null)
        messageView = view.findViewById(PopupScenesPreFragment.tvMessage)
        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        setContentView(view, params)
        // This applies any message that was stored before the view existed.
        setMessage(message)
    }
}
