/*
 * A thin wrapper over DataBindingUtil.setContentView.
 */
package app.settings

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Sets an activity's content view from a data-binding layout and gives back its binding. */
object AppSettingsStore {
    /**
     * T is inferred from the call site and not checked, so asking for the wrong binding type fails
     * with a ClassCastException where the result is used.
     */
    fun <T : ViewDataBinding> setContentView(activity: Activity, layoutId: Int): T =
        DataBindingUtil.setContentView(activity, layoutId)
}
