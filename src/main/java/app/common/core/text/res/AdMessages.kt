/*
 * Both init functions do nothing and return Unit; the other two return fixed strings.
 */
package app.common.core.text.res

/** The ad gate's log messages (their texts are hidden: each returns its own name). */
object AdMessages {
    fun initPrimary() = Unit

    fun initSecondary() = Unit

    fun logPrefix() = "logPrefix"

    fun noExpiryMessage() = "noExpiryMessage"
}
