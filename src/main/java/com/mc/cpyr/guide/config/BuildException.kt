/*
 * Unchecked exception whose localized message is a fixed decoded prefix followed by
 * mDetailMessage.
 */
package com.mc.cpyr.guide.config

import app.util.text.codec.strings.StringDecoder

class BuildException(var mDetailMessage: String) : RuntimeException() {
    private val serialVersionUID: Long = 6208777692136933357L

    override fun getLocalizedMessage(): String =
        StringDecoder.decode(byteArrayOf(), 122) + mDetailMessage
}
