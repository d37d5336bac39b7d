/*
 * Loads the withdrawal list once, in a coroutine tied to the model's scope, and exposes it
 * read-only to the page; the mutable holder stays private, so only this load writes it.
 */
package app.video.money.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.binding.StateViewModel
import app.config.model2.WithdrawHistory
import app.video.money.MineRepository
import kotlinx.coroutines.launch

/** The user's video-money withdrawals, loaded from the server when the model is made (empty when it fails). */
class WithdrawHisViewModel : StateViewModel() {
    private val repository by lazy { MineRepository() }
    private val history = MutableLiveData<List<WithdrawHistory>>()

    val historyList: LiveData<List<WithdrawHistory>> get() = history

    init {
        viewModelScope.launch {
            // Null entries are dropped and a null result becomes an empty list, so once the load
            // ends observers never see null; before that the value is unset.
            history.value = repository.getCashHistory()?.filterNotNull() ?: emptyList()
        }
    }
}
