/*
 * Requests the new user's small first withdraw and hands the server's answer to the page as
 * LiveData. Each withdraw call builds a fresh liveData block; it runs once an observer is active
 * and emits a single value from RunRepository.
 */
package app.ui.step.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.http.repository.RunRepository
import app.network.model.ApiResult
import app.network.model.CoinsPayload

/** The new user's first withdraw (the small amount through WeChat). */
class MineViewModel : ViewModel() {
    /**
     * One repository per view model, shared by every withdraw call.
     */
    private val repository = RunRepository()

    /**
     * Asks the coins server for the new user's withdraw for the WeChat user [openId] (the server
     * knows the user by device, so the request does not carry it); gives the
     * server's answer, or null when it could not be asked.
     */
    fun withdraw(openId: String): LiveData<ApiResult<CoinsPayload>?> = liveData {
        // The amount sent is always NEW_USER_AMOUNT, the text "0.3".
        emit(repository.reqWithdraw03(NEW_USER_AMOUNT))
    }

    companion object {
        /** The new user's withdraw, in yuan. */
        const val NEW_USER_AMOUNT = "0.3"
    }
}
