package app.redpack.data

/**
 * What the red-pack popup page shows: the flow's [style], whether its close icon is offered
 * ([close]), the red pack's animation [source], the ad position [which] of its card and the ad
 * group [queue] that picks its first page.
 */
data class StepRedPackArgs(
    val style: String,
    val close: Boolean,
    val source: RandomRedPackSource,
    val which: String,
    val queue: String,
) : java.io.Serializable {
    /** The red pack's animation, as the opening page reads it. */
    fun getLottieConfig(): RandomRedPackSource = source
}
