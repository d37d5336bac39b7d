package com.mc.cpyr.rgp.model.data

import app.api.model.ApiResponse
import app.api.model.WithdrawResult
import java.io.Serializable

/**
 * 提现
 */
class WithdrawResponseWrap : ApiResponse<WithdrawResult?>(), Serializable
