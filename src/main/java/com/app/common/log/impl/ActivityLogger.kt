/*
 * Adapts the Logger calls to one loading dialog per activity, created on first use and then
 * reused.
 */
package com.app.common.log.impl

import android.app.Activity
import app.base.ui.view.dialog.LoadingDialog
import view.click.callback.Logger

/** The page's loading box: log sets its message, reset shows it, flush closes it. */
class ActivityLogger(private val activity: Activity) : Logger {
    private val dialog by lazy { LoadingDialog(activity) }

    override fun log(message: String) {
        dialog.setMessage(message)
    }

    override fun reset() {
        // Skipped for a finishing activity, which can no longer host a new window, and when
        // already showing, so repeated resets don't stack dialogs.
        if (!activity.isFinishing && !dialog.isShowing) dialog.show()
    }

    override fun flush() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
