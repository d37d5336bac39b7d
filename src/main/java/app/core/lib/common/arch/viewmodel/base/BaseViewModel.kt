/*
 * release is a cleanup hook for subclasses; it runs from onCleared, before the ViewModel's own
 * clearing, when the model's owner is finished for good.
 */
package app.core.lib.common.arch.viewmodel.base

import android.content.Context
import androidx.lifecycle.ViewModel
import app.fragment.router.AppContext

/** View model base: [appContext] is the application; [release] runs when the model is cleared. */
open class BaseViewModel : ViewModel() {

    fun appContext(): Context = AppContext.context

    open fun release() = Unit

    override fun onCleared() {
        release()
        super.onCleared()
    }
}
