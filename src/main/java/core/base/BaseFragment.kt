/*
 * Splits fragment setup into hooks. onCreateView picks the inflater and calls createBindingView;
 * then onViewCreated calls onSetupListeners before onViewReady.
 */
package core.base

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Fragment base: the subclass makes its content view (inflated with [getThemeResId] when that is
 * not 0); once the view exists the listeners are set up and then [onViewReady] runs.
 */
abstract class BaseFragment : Fragment() {

    /** A theme to inflate the content with; 0 keeps the host's theme. */
    open fun getThemeResId(): Int = 0

    /**
     * Must return the content view, which becomes the fragment's view.
     */
    abstract fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun onViewReady()

    open fun onSetupListeners() {}

    open fun clearViewCache() {}

    /** The task to run when the fragment is hidden or shown: the content follows the hidden state. */
    fun hiddenChangedRunnable(): Runnable = Runnable {
        // Does nothing while the fragment has no view.
        view?.visibility = if (isHidden) View.GONE else View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val themeResId = getThemeResId()
        // cloneInContext keeps the inflater's setup but inflates with the theme wrapper, so only
        // this fragment's views take the theme.
        val themed = if (themeResId != 0) inflater.cloneInContext(ContextThemeWrapper(requireContext(), themeResId)) else inflater
        return createBindingView(themed, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set up first, so onViewReady may trigger them.
        onSetupListeners()
        onViewReady()
    }
}
