/*
 * AndroidLogger is a lazily created singleton that forwards each log call to the Logger held in
 * its Holder value, unless disabled.
 */
package app.logging2

import app.base.holder.Holder

class AndroidLogger : Holder<Logger>(), Logger {

    var enabled: Boolean = true


    override fun log(priority: Int, tag: String, msg: String, throwable: Throwable?) {
        if (enabled.not()) {
            return
        }
        // If no target logger is held, value is null and the call does nothing.
        value?.log(priority, tag, msg, throwable)
    }

    companion object {
        private val instanceHolder = lazy { AndroidLogger() }

        val instance by instanceHolder

        val default: AndroidLogger
            get() = instance
    }

}
