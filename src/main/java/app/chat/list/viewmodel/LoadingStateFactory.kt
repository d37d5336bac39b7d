/*
 * Creates a lazily built boolean observable that always starts as true.
 */
package app.chat.list.viewmodel

import androidx.databinding.ObservableBoolean

object LoadingStateFactory : () -> ObservableBoolean {
    override fun invoke(): ObservableBoolean {
        return ObservableBoolean(true)
    }
}
