/*
 * Base fragment that builds its view through an overridable hook and runs a setup hook once that
 * view exists.
 */
package app.vest.lib.ui.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the vest-mode home pages: the page's view comes from [createView] (by default its
 * [layoutId] inflated), and [initData] runs once that view exists.
 */
abstract class VestBaseFragment : Fragment() {

    abstract val layoutId: Int

    /**
     * Inflates without attaching, since the fragment manager adds the returned view to its
     * container.
     */
    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(layoutId, container, false)

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base onViewCreated, and again each time the view is recreated, for
        // instance when the fragment returns from the back stack.
        initData()
    }
}
