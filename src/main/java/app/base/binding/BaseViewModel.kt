/*
 * Extends StateViewModel with two LiveData fields, one Boolean and one MessageState, and a
 * coroutine scope. showMessage and hideMessage post to messageEvent, so observers receive the
 * latest visible flag and text.
 */
package app.base.binding

import app.state.MessageState
import kotlinx.coroutines.CoroutineScope as o00000OO
import androidx.lifecycle.viewModelScope as o0ooO0o0
import androidx.lifecycle.MutableLiveData as oOooOO0o

/**
 * 基础ViewModel类，提供通用的状态管理和消息传递功能
 */
abstract class BaseViewModel : StateViewModel() {
    /**
     * 加载状态事件
     */
    val loadingEvent: oOooOO0o<Boolean> = oOooOO0o<Boolean>()

    /**
     * 消息事件
     */
    val messageEvent = oOooOO0o<MessageState>()

    /**
     * 显示消息，统一通过messageEvent处理
     * @param message 要显示的消息内容
     */
    fun showMessage(message: String) {
        // postValue may be called from any thread; the value reaches observers on the main thread,
        // and only the last of several quick posts is delivered.
        messageEvent.postValue(MessageState(true, message))
    }

    /**
     * 隐藏消息
     */
    fun hideMessage() {
        messageEvent.postValue(MessageState(false))
    }

    /**
     * 懒加载ViewModel协程作用域
     */
    val viewModelScope: o00000OO by lazy {
        // Resolved once, on first read; the library scope is cancelled when this ViewModel is
        // cleared.
        this@BaseViewModel.o0ooO0o0
    }
}
