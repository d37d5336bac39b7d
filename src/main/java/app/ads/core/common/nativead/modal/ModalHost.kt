/*
 * Declares what a modal host exposes: its activity, parent view, closing, and dispatched or posted
 * events.
 */
package app.ads.core.common.nativead.modal

import android.app.Activity
import android.view.ViewGroup

interface ModalHost {
    fun getActivity(): Activity?
    fun getParent(): ViewGroup?
    fun close()
    fun dispatchEvent(event: Any): Boolean
    fun postEvent(event: Any)
}
