/*
 * Every getter returns its own name as a constant, so each key is distinct and stays the same on
 * every call.
 */
package app.base.common.stat.keys

/**
 * Hidden event keys of the ad-flow pages: the text is not part of this source, so each getter
 * returns a placeholder (its own name).
 */
object FlowEvents {
    fun prepareAdFragment(): String = "prepareAdFragment"

    fun prepareAdFlow(): String = "prepareAdFlow"

    fun flowRequest(): String = "flowRequest"

    fun flowAdPosition(): String = "flowAdPosition"

    fun adShow(): String = "adShow"

    fun adClick(): String = "adClick"

    fun adClose(): String = "adClose"

    fun pageRequest(): String = "pageRequest"

    fun pageLogTag(): String = "pageLogTag"

    fun pageOpen(): String = "pageOpen"
}
