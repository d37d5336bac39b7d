/*
 * Wraps a dialog's result callback so it reaches the caller only while the host fragment is at
 * least CREATED; a result that arrives after the host is destroyed is dropped.
 */
package com.app.core.common.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/** Shows reward dialogs for [host] and hands their result back while the host is alive. */
class DialogHelper(private val host: Fragment) {
    fun showDialog(dialog: RewardResultDialog, manager: FragmentManager, tag: String, onResult: (Int) -> Unit) {
        // Replaces any onResult already set on the dialog.
        dialog.onResult = { result ->
            if (host.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                onResult(result)
            }
        }
        dialog.show(manager, tag)
    }
}
