/*
 * Wraps the scene pre page so that its Boolean answer reaches the callback together with the scene
 * type.
 */
package app.auth.fingerprint.verify

import ad.delay.control.PopupScenesViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.data.model.ResultCallback
import app.ui.popup.scenes.pre.PopupScenesPreFragment

/** The battery scenes' first page: the scene pre page with its finger on the button; its answer names the shown scene's type. */
object FingerprintVerifyFragment {
    fun newInstance(callback: ResultCallback<Fragment, Boolean, Int>): Fragment =
        PopupScenesPreFragment.newInstance { fragment, result ->
            val scene = ViewModelProvider(fragment.requireActivity())[PopupScenesViewModel::class.java].scene
            callback.onResult(fragment, result, scene.state.type)
        }
}
