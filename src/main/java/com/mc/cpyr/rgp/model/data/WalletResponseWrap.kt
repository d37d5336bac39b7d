/*
 * An API response whose payload is a nullable RedPacketInfo, made Serializable.
 */
package com.mc.cpyr.rgp.model.data

import app.api.model.ApiResponse
import app.api.model.RedPacketInfo
import java.io.Serializable

class WalletResponseWrap : ApiResponse<RedPacketInfo?>(), Serializable
