/*
 * A list API response of SessionConfig items, kept Serializable.
 */
package com.mc.cpyr.rgp.model.data

import app.api.model.ApiListResponse
import app.api.model.SessionConfig
import java.io.Serializable

class GroupMsgResponseWrap : ApiListResponse<SessionConfig>(), Serializable
