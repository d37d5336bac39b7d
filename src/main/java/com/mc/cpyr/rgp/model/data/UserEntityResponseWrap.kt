/*
 * An API response whose payload is a nullable UserProfile, made Serializable.
 */
package com.mc.cpyr.rgp.model.data

import app.api.model.ApiResponse
import app.api.model.UserProfile
import java.io.Serializable

class UserEntityResponseWrap : ApiResponse<UserProfile?>(), Serializable
