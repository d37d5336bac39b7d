package app.api.model

import com.mc.cpyr.rgp.model.data.MsgReadState
import com.google.gson.annotations.SerializedName as oOoOO00O

/**
 * 消息详情
 */
data class MessageItem(
    @oOoOO00O("mid")
    val messageId: Int = 0,
    @oOoOO00O("head")
    val head: String = "",
    @oOoOO00O("message")
    val content: String = "",
    @oOoOO00O("name")
    val name: String = "",
    @oOoOO00O("type")
    val type: String = "",
    @oOoOO00O("sessionId")
    val sessionId: String = "",
    @oOoOO00O("isRead")
    var readState: Int = MsgReadState.DEFAULT.state,
    @oOoOO00O("msgTime")
    val msgTime: Long = System.currentTimeMillis(),
    @oOoOO00O("notifyState")
    var notifyState:Int = 0,
    @oOoOO00O("minMsgTime")
    var minMsgTime: Int = 2,
    @oOoOO00O("maxMsgTime")
    var maxMsgTime: Int = 3,
)
