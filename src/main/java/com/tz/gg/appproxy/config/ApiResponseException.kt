package com.tz.gg.appproxy.config

/**
 * Api 响应异常
 */
class ApiResponseException(
    message: String?,
    val respCode: Int,
    val respMsg: String
) : IllegalStateException(message)
