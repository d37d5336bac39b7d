/*
 * Puts AppManager's started and blocked flags, SafeManager's start state and the risk parameters
 * into one TextRow, read once when the view is built.
 */
package app.props.console

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.launch.AppManager
import app.lib.common.ui.BaseDialog
import app.main.client.proxy.databinding.ConsoleItemBinding
import app.scroll.safe.SafeManager

/** Shows the app's status flags and the risk-control parameters as one console row. */
class StatusDialog : BaseDialog.BaseDialogFragment() {

    override fun onCreateDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        ConsoleItemBinding.inflate(inflater, container, false).also {
            // The values are joined by single spaces with no labels, so they can only be read by
            // their position.
            it.item = TextRow("${AppManager.isStarted} ${AppManager.isBlocked} ${SafeManager.startState.value} ${SafeManager.safeCtrParams}")
        }

    companion object {
        fun newInstance() = StatusDialog()
    }
}
