/*
 * Extension functions turn API message and session models into chat list and conversation types.
 */
package app.chat.model

import androidx.databinding.ObservableInt
import app.api.model.GroupSession
import app.api.model.MessageItem
import com.mc.cpyr.chat.bean.ConversationBean

/**
 * Fields shift across here: head becomes name, name becomes content, content becomes time and
 * messageId fills status, while level keeps its default.
 */
fun MessageItem.toChatItem() = ChatItem(
    name = head,
    content = name,
    time = content,
    unreadCount = ObservableInt(readState),
    status = messageId
)

/** 会话生成对应的群聊会话对象 */
fun GroupSession.toConversationBean() = ConversationBean(pid,  sessionId, sessionName, sessionIcon)

fun MessageItem.toGroupItem() = MessageItemViewModel(
    this.head,
    this.name,
    this.content,
    readState = ObservableInt(this.readState),
    viewType = this.messageId,
    type = this.type
)
