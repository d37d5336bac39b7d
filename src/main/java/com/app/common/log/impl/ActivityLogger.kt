package com.app.common.log.impl

import androidx.fragment.app.FragmentActivity
import app.base.ui.view.dialog.LoadingDialog
import view.click.callback.Logger

/**
 * The binding fragments' message display: a loading dialog on the page's activity. log() sets the
 * view model's message, reset() shows the dialog with it, flush() hides it.
 */
class ActivityLogger(activity: FragmentActivity) : Logger {
    private val dialog = LoadingDialog(activity)

    override fun log(message: String) {
        dialog.setMessage(message)
    }

    override fun reset() {
        if (!dialog.isShowing) dialog.show()
    }

    override fun flush() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
