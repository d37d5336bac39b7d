package app.chat.model

import androidx.databinding.ObservableInt
import app.api.model.GroupSession
import app.api.model.MessageItem
import com.mc.cpyr.chat.bean.ConversationBean

fun MessageItem.toChatItem() = ChatItem(
    name = mName,
    content = mContent,
    time = mDateTime,
    unreadCount = ObservableInt(mUnReadCount),
    status = mUnReadMessageCount
)

/** 会话生成对应的群聊会话对象 */
fun GroupSession.toConversationBean() = ConversationBean(pid,  id.toString(), mGroupName, mGroupIcon)

fun MessageItem.toGroupItem() = MessageItemViewModel(
    this.mName,
    this.mContent,
    this.mDateTime,
    unreadCount = ObservableInt(this.mUnReadCount),
    status = this.mUnReadMessageCount,
    type = this.type
)
