/*
 * Base view model exposing an observable Boolean loading flag and an observable MessageState
 * result.
 */
package app.base.binding

import viewType.state.ObservableValue
import app.state.MessageState
import com.lib.mvvm.core.base.viewmodel.impl.CoreViewModel

/**
 * 带状态的 ViewModel，提供可观察的状态字段
 */
abstract class StateViewModel : CoreViewModel() {

    val loadingState = ObservableValue<Boolean>()

    val resultState = ObservableValue<MessageState>()
}
