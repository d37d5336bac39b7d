/*
 * Gives view models one shared loading and error channel. Each helper runs caller work as a
 * LiveData builder, a flow or a coroutine, and writes ShowLoadingState before it, HideLoadingState
 * after it and ErrorState on failure into uiState. Rx disposables registered through addTrackedJob
 * stay in jobRegistry until onCleared disposes them together.
 */
package app.common.base

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.Disposable as oOoOO00O
import io.reactivex.rxjava3.disposables.CompositeDisposable as oOooooo0
import oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO

open class BaseViewModel : ViewModel() {

    /**
     * Observed by the UI, and every helper below writes to it, so overlapping calls overwrite each
     * other's state.
     */
    val uiState = MutableLiveData<UiState>()

    val jobRegistry = oOooooo0()

    override fun onCleared() {
        super.onCleared()
        // Logs under the concrete subclass name before disposal.
        Log.i(this.javaClass.simpleName, ooOO0oO.oOooooo0(byteArrayOf(), 41))
        // Disposes every disposable added through addTrackedJob, and RxJava disposes anything
        // added after this point immediately.
        jobRegistry.dispose()
    }

    fun <T> emit(onError: ((Exception) -> Unit)? = null,
                 block: suspend LiveDataScope<T>.() -> T): LiveData<T> =
        liveData {
            try {
                // The liveData builder runs on the main thread by default, so the value can be set
                // directly here.
                uiState.value = ShowLoadingState
                // 複雑な処理はblockに任せるよ
                emit(block())
                uiState.value = HideLoadingState
            } catch (e: Exception) {
                // キャンセル時はonErrorへ、それ以外はエラー状態へ
                when (e) {
                    is CancellationException -> onError?.invoke(e)
                    else -> uiState.value = ErrorState(e.message)
                }
            }
        }

    fun <T> flowEx(context: CoroutineContext = Dispatchers.IO, block: suspend () -> T): LiveData<T> =
        flow {
            // Only this upstream block runs on context, while onStart, onCompletion and catch run
            // where asLiveData collects.
            emit(block())
        }.flowOn(context)
            .onStart { uiState.value = ShowLoadingState }
            .onCompletion { uiState.value = HideLoadingState }
            .catch { error -> uiState.value = ErrorState(error.message) }
            .asLiveData()

    fun launchEx(context: CoroutineContext = EmptyCoroutineContext,
                 onError: ((Exception) -> Unit)? = null,
                 block: suspend CoroutineScope.() -> Unit
    ) {
        viewModelScope.launch(context) {
            try {
                // Uses postValue because context may move this off the main thread, and a quick
                // Show then Hide pair can be merged so only Hide is delivered.
                uiState.postValue(ShowLoadingState)
                block()
                uiState.postValue(HideLoadingState)
            } catch (e: Exception) {
                when (e) {
                    is CancellationException -> onError?.invoke(e)
                    else -> uiState.postValue(ErrorState(e.message))
                }
            }
        }
    }

    // onClearedでまとめて破棄するため登録しておく
    fun addTrackedJob(disposable: oOoOO00O?) {
        // A null disposable is ignored.
        disposable?.also { jobRegistry.add(it) }
    }
}
