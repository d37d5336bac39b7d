package com.mc.cpyr.chat.bean

/** A group-chat session of the conversation list. */
data class ConversationBean(
    val pid: String,
    val sessionId: String?,
    val name: String?,
    val icon: String?
)
