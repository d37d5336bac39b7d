package com.mc.cpyr.rgp.model.data

import app.api.model.ApiResponse
import app.api.model.RewardInfo
import java.io.Serializable

/**
 * 极速领奖
 *
 */
class QuickAwardResponseWrap : ApiResponse<RewardInfo>(), Serializable
