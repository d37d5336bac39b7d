package app.base.holder.ops

import app.util.text.codec.strings.StringDecoder2

abstract class BaseOperations : Operations {
    companion object {
        init {
            StringDecoder2.decode(byteArrayOf(), 138)
        }
    }

    override fun isEnabled(): Boolean = true
    override fun setFlag(flag: Boolean) {}

    override fun priorityFor(flag: Boolean): Int = 1

    class Defaults
}
