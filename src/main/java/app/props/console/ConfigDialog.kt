/*
 * A dialog whose single console row shows the held config's toString text. The row's fetchValue
 * does nothing, so the text is fixed when the dialog's view is created.
 */
package app.props.console

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.lib.common.ui.BaseDialog
import app.main.client.proxy.databinding.ConsoleItemBinding
import app.props.core.main.config.ConfigHolder

/** Shows the whole config that the program holds (ConfigHolder) as one console row. */
class ConfigDialog : BaseDialog.BaseDialogFragment() {

    override fun onCreateDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        ConsoleItemBinding.inflate(inflater, container, false).also {
            it.item = TextRow(ConfigHolder.config.toString())
        }

    companion object {
        fun newInstance() = ConfigDialog()
    }
}

/** A console row that shows the given text. */
internal class TextRow(text: CharSequence) : AbsConsoleFragment.ConsoleItem("") {
    /**
     * TextRow passes an empty key to the base row and sets its summary at once.
     */
    init {
        summary = text
    }

    override suspend fun fetchValue() = Unit
}
