/*
 * Creates the refresh trigger lazily, with false as its starting value.
 */
package app.chat.list.viewmodel

import viewType.state.ObservableValue

object RefreshTriggerFactory : () -> ObservableValue<Boolean> {
    override fun invoke(): ObservableValue<Boolean> {
        return ObservableValue(false)
    }
}
