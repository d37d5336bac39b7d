package com.mc.cpyr.rgp.model.data

import app.api.model.ApiResponse
import app.api.model.GroupSession
import java.io.Serializable

/**
 * 群聊列表
 */
class GroupChatResponseWrap : ApiResponse<List<GroupSession>?>(), Serializable
