package app.base.common.stat.keys

/**
 * Hidden event keys of the ad-flow pages: the text is not part of this source, so each getter
 * returns a placeholder (its own name).
 */
object FlowEvents {
    fun prepareAdFragment(): String = "prepareAdFragment"
}
