package app.base.binding

import app.state.MessageState
import o00o0OoO.oOooooo0.o00000OO
import o0oOoo00.oO0o0o0.o0ooO0o0
import o0oOoo00.oO0o0o0.oOooOO0o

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
        messageEvent.O000000O(MessageState(true, message))
    }

    /**
     * 隐藏消息
     */
    fun hideMessage() {
        messageEvent.O000000O(MessageState(false))
    }

    /**
     * 懒加载ViewModel协程作用域
     */
    val viewModelScope: o00000OO by lazy {
        o0ooO0o0.oOooooo0(this@BaseViewModel)
    }
}
