package com.mc.cpyr.guide.config

import app.support.common.lib.base.StringDecoder

class BuildException(var mDetailMessage: String) : RuntimeException() {
    private val serialVersionUID: Long = 6208777692136933357L

    override fun getLocalizedMessage(): String =
        StringDecoder.decode(byteArrayOf(), 122) + mDetailMessage
}
