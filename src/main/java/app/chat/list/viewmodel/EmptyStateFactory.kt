/*
 * Creates the empty-state flag lazily, always starting it at false.
 */
package app.chat.list.viewmodel

import androidx.databinding.ObservableBoolean

object EmptyStateFactory : () -> ObservableBoolean {
    override fun invoke(): ObservableBoolean {
        return ObservableBoolean(false)
    }
}
