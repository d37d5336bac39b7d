package app.state

/**
 * 消息状态类
 * @param visible 是否显示
 * @param message 消息内容
 */
data class MessageState(
    val visible: Boolean,
    val message: String = ""
)
