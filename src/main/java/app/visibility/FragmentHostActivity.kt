/*
 * Transparent activity that passes its stop event on to its fragment. After onStop, if
 * getFragmentState returns a state and that fragment is visible and implements ReadyCallback,
 * onReady is called. When there is no state, or the check fails, nothing happens.
 */
package app.visibility

import android.os.Bundle
import app.base.callback.ReadyCallback
import app.ui.transparent2.TransparentActivity

class FragmentHostActivity : TransparentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onStop() {
        super.onStop()
        dispatchStopToFragment()
    }

    /**
     * Notifies the visible fragment that this activity has stopped.
     */
    fun dispatchStopToFragment() {
        val fragmentState = getFragmentState() ?: return
        val fragment = fragmentState.fragment
        if (fragment.isVisible && fragment is ReadyCallback) {
            fragment.onReady()
        }
    }
}
