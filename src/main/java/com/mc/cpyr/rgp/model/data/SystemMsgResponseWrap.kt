package com.mc.cpyr.rgp.model.data

import app.api.model.ApiListResponse
import java.io.Serializable

/**
 * 系统消息列表
 */
class SystemMsgResponseWrap : ApiListResponse<Any>(), Serializable
