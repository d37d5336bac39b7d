/*
 * Adapts app.base.ui.dialog.BaseDialog.BaseDialogFragment so that a subclass overrides only
 * onCreateDataBinding and getPreferredWidth. The base class's content and width hooks are filled
 * from those two. The outer object holds no state.
 */
package app.lib.common.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope

/**
 * The app's binding dialog base (app.base.ui.dialog.BaseDialog) under this package's names: the
 * subclass makes its content in [onCreateDataBinding]; the window is [getPreferredWidth] wide;
 * [showForResult] shows it and reports its result code when it is dismissed.
 */
object BaseDialog {

    abstract class BaseDialogFragment : app.base.ui.dialog.BaseDialog.BaseDialogFragment() {

        abstract fun onCreateDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

        /**
         * Defaults to wrapping content; getItemWidth follows it unless overridden.
         */
        open fun getPreferredWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

        /** The width of one row of the content. */
        open fun getItemWidth(): Int = getPreferredWidth()

        /** Drops what the dialog keeps for its views. */
        open fun clearViewCache() = Unit

        /** Runs while the dialog's view lives. */
        fun uiScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

        /**
         * Returns whatever the base class's enter gives for this manager and tag.
         */
        fun showForResult(manager: FragmentManager, tag: String): Observable<Int> = enter(manager, tag)

        /**
         * Read from getPreferredWidth each time, so an override changes the width the base class
         * uses.
         */
        override val width: Int get() = getPreferredWidth()

        /**
         * Forwards the base class's content request to the subclass's binding.
         */
        override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
            onCreateDataBinding(inflater, container)
    }
}
