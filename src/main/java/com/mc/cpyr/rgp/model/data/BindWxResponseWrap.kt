package com.mc.cpyr.rgp.model.data

import app.api.model.ApiResponse
import java.io.Serializable

/**
 * 绑定微信
 */
class BindWxResponseWrap : ApiResponse<Any?>(), Serializable
