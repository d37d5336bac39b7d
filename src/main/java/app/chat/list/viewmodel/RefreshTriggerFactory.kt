package app.chat.list.viewmodel

import core.lifecycle.ObservableValue

object RefreshTriggerFactory : () -> ObservableValue<Boolean> {
    override fun invoke(): ObservableValue<Boolean> {
        return ObservableValue(false)
    }
}
